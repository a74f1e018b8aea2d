package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import g.b0;
import g.d0;
import g.w;

public final class UnauthorizedInterceptor implements w {
  @NotNull
  private final f.e0.c.a<UserSessionApi> userProvider;

  public UnauthorizedInterceptor(@NotNull f.e0.c.a<? extends UserSessionApi> userExportApi) {
    this.userProvider = (f.e0.c.a<UserSessionApi>) userExportApi;
  }

  @NotNull
  @Override
  public d0 a(@NotNull w.a chain) {
    b0 request = chain.m();
    d0 response = chain.a(request);

    int code = response.l();

    // A 401 clears the session. The same response still goes back to the caller, and no retry
    // happens here.
    if (code == 401) {
        UserSessionApi session = this.userProvider.d();
        session.clearSession();
    }

    return response;
  }
}
