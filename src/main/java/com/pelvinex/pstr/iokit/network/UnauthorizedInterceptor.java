/*
 * OkHttp interceptor that passes each request on unchanged. When the response status is 401, it
 * clears the user session and then returns that same response to the caller.
 */
package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class UnauthorizedInterceptor implements Interceptor {
  @NotNull
  private final Function0<UserSessionApi> userProvider;

  public UnauthorizedInterceptor(@NotNull Function0<? extends UserSessionApi> userExportApi) {
    this.userProvider = (Function0<UserSessionApi>) userExportApi;
  }

  @NotNull
  @Override
  public Response intercept(@NotNull Interceptor.Chain chain) throws IOException {
    Request request = chain.request();
    Response response = chain.proceed(request);

    int code = response.code();

    // Only 401 clears the session; 403 and other errors pass through untouched, and the request is
    // not retried here.
    if (code == 401) {
        UserSessionApi session = this.userProvider.invoke();
        session.clearSession();
    }

    return response;
  }
}
