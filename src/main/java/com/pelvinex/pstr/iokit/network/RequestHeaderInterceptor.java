package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.iokit.StringResourceIds;
import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import f.h_2;
import f.j0.g_2;
import f.j_2;

import g.b0;
import g.d0;
import g.w;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class RequestHeaderInterceptor implements w {
  @NotNull
  private final f.e0.c.a<UserSessionApi> userProvider;

  public RequestHeaderInterceptor(@NotNull f.e0.c.a<? extends UserSessionApi> userExportApi) {
    super();
    this.userProvider = (f.e0.c.a<UserSessionApi>) userExportApi;
    this.dateFormat = j_2.b(RequestIdFormat.INSTANCE);

  }

  private final SimpleDateFormat getDateFormat() {
    return (SimpleDateFormat) this.dateFormat.getValue();
  }

  @NotNull
  @Override
  public d0 a(@NotNull w.a chain) {
    b0 request = chain.m();
      b0.a builder = request.h();
      String url = request.j().toString();

      // Login and renew calls go out without the session headers.
      if (!g_2.F(url, "/auth/login", false, 2, (Object)null)) {
        String renewUrl = request.j().toString();
        if (!g_2.F(renewUrl, "/auth/renew", false, 2, (Object)null)) {
            String token = this.userProvider.d().getSubjectId();
            builder.a("Authorization", "Bearer " + token);
            builder.a("subjectId", this.userProvider.d().getUserMetaData());
        }
      }

      String dcRoute = this.userProvider.d().getRefreshToken();
      // The DC route header is added only when a refresh token exists and passes the g_2.p check.
      if (dcRoute != null && !g_2.p(dcRoute)) {
          String route = this.userProvider.d().getRefreshToken();
          builder.a("X-Request-DC-Route", route == null ? "" : route);
      }
      // The JSON default is added only when the original request's header names do not already
      // include Content-Type.
      if (!request.e().f().contains("Content-Type")) {
          builder.a("Content-Type", "application/json");
      }

      // The ID is "AND-" plus 17 digits of GMT time down to milliseconds. Two requests in the same
      // millisecond get the same ID.
      builder.a("X-Request-ID", "AND-" + this.newRequestId());
      AppContextHolder ctx = AppContextHolder.INSTANCE;
      String clientId = ctx.getApplication().getString(StringResourceIds.clientIdResId);
      builder.a("pstr-client-id", clientId);
      String lang = ctx.getLocale().getLanguage();
      // Languages outside en, ja and zh leave this empty, and the header is still sent with an
      // empty value.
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
                      // Chinese is sent as zh-CN, unlike en and ja, which pass through unchanged.
                      acceptLang = "zh-CN";
                  }
                  break;
          }
      }

      builder.a("Accept-Language", acceptLang);
      builder.e(request.g(), request.a());
      return chain.a(builder.b());
  }

  @NotNull
  private final String newRequestId() {
    String dateString = getDateFormat().format(new Date());
    return dateString;
  }

  private final h_2 dateFormat;
}
