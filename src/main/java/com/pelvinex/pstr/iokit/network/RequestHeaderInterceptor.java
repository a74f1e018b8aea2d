/*
 * OkHttp interceptor that rebuilds each outgoing request with session and client headers before
 * passing it down the chain. Every request gets Authorization and subjectId, except login and
 * renew URLs. It gets a DC route header when the session has a non-blank route. It also always
 * gets a request id from a lazily created GMT timestamp format, the client id resource string, and
 * an Accept-Language value mapped from the locale. Content-Type defaults to JSON only when the
 * request lacks one.
 */
package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.iokit.StringResourceIds;
import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class RequestHeaderInterceptor implements Interceptor {
  @NotNull
  private final Function0<UserSessionApi> userProvider;

  /**
   * The provider itself is stored rather than its result, so each request reads the session as it
   * is at that moment.
   */
  public RequestHeaderInterceptor(@NotNull Function0<? extends UserSessionApi> userExportApi) {
    super();
    this.userProvider = (Function0<UserSessionApi>) userExportApi;
    // RequestIdFormat builds the format on first use; after that, every request through this
    // interceptor shares it.
    this.dateFormat = LazyKt.lazy(RequestIdFormat.INSTANCE);

  }

  private final SimpleDateFormat getDateFormat() {
    return (SimpleDateFormat) this.dateFormat.getValue();
  }

  @NotNull
  @Override
  public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
      Request.Builder builder = request.newBuilder();
      String url = request.url().toString();

      // Login and renew calls go out without the session headers.
      if (!StringsKt.contains(url, "/auth/login", false)) {
        // The false flag makes the match case-sensitive, and the match covers the whole URL text.
        String renewUrl = request.url().toString();
        if (!StringsKt.contains(renewUrl, "/auth/renew", false)) {
            String token = this.userProvider.invoke().getAccessToken();
            builder.addHeader("Authorization", "Bearer " + token);
            builder.addHeader("subjectId", this.userProvider.invoke().getUserMetaData());
        }
      }

      String dcRoute = this.userProvider.invoke().getTrafficDcRoute();
      // The DC route header is added only when a refresh token exists and is not blank.
      if (dcRoute != null && !StringsKt.isBlank(dcRoute)) {
          String route = this.userProvider.invoke().getTrafficDcRoute();
          builder.addHeader("X-Request-DC-Route", route == null ? "" : route);
      }
      // addHeader appends rather than replaces, so the existing-name check stops a second
      // Content-Type value from being added.
      if (!request.headers().names().contains("Content-Type")) {
          builder.addHeader("Content-Type", "application/json");
      }

      // The id is AND- followed by 17 digits running from year to milliseconds in GMT, so two
      // requests in the same millisecond get the same id.
      builder.addHeader("X-Request-ID", "AND-" + this.newRequestId());
      AppContextHolder ctx = AppContextHolder.INSTANCE;
      String clientId = ctx.getApplication().getString(StringResourceIds.clientIdResId);
      builder.addHeader("pstr-client-id", clientId);
      String lang = ctx.getLocale().getLanguage();
      // Only en, ja and zh are mapped, with zh sent as zh-CN. Any other language, or a null one,
      // sends an empty Accept-Language header.
      String acceptLang = "";
      if (lang != null) {
          switch (lang.hashCode()) {
              case 3241:
                  if (lang.equals("en")) {
                      acceptLang = "en";
                  }
                  break;
              case 3383:
                  if (lang.equals("ja")) {
                      acceptLang = "ja";
                  }
                  break;
              case 3886:
                  if (lang.equals("zh")) {
                      acceptLang = "zh-CN";
                  }
                  break;
          }
      }

      builder.addHeader("Accept-Language", acceptLang);
      builder.method(request.method(), request.body());
      return chain.proceed(builder.build());
  }

  @NotNull
  private final String newRequestId() {
    SimpleDateFormat format = getDateFormat();
    String dateString;
    // SimpleDateFormat keeps mutable state while formatting, so the shared instance is locked to
    // keep concurrent requests from mixing up their output.
    synchronized (format) {
      dateString = format.format(new Date());
    }
    return dateString;
  }

  /**
   * Holds a Kotlin Lazy whose value getDateFormat casts to SimpleDateFormat.
   */
  private final Lazy dateFormat;
}
