/*
 * OkHttp interceptor that checks the session's access token before the request proceeds. When the
 * token is not valid, it renews it with a blocking call.
 */
package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class TokenRefreshInterceptor implements Interceptor {
  @NotNull
  private final Function0<UserSessionApi> userProvider;

  public TokenRefreshInterceptor(@NotNull Function0<? extends UserSessionApi> userExportApi) {
    this.userProvider = (Function0<UserSessionApi>) userExportApi;
  }

  @NotNull
  @Override
  public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
    // Locking on the interceptor lets only one thread check and renew at a time. Threads that wait
    // then find the renewed token valid and skip a second renewal.
    synchronized(this) {
      UserSessionApi session = (UserSessionApi)this.userProvider.invoke();

      if (!session.isAccessTokenValid()) {
        session.renewTokenBlocking();
      }
    }

    Request request = chain.request();
    return chain.proceed(request);
  }
}
