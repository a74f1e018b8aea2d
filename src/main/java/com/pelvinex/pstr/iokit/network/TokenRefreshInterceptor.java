package com.pelvinex.pstr.iokit.network;

import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;

import g.b0;
import g.d0;
import g.w;

public final class TokenRefreshInterceptor implements w {
  @NotNull
  private final f.e0.c.a<UserSessionApi> userProvider;

  public TokenRefreshInterceptor(@NotNull f.e0.c.a<? extends UserSessionApi> userExportApi) {
    this.userProvider = (f.e0.c.a<UserSessionApi>) userExportApi;
  }

  @NotNull
  @Override
  public d0 a(@NotNull w.a chain) {
    // The lock on this instance serialises the session check when several requests run through the
    // interceptor at once.
    synchronized(this) {
      // The session is fetched from the provider on each call, so a replaced session is picked up.
      UserSessionApi session = (UserSessionApi)this.userProvider.d();

      if (!session.isLoggedIn()) {
        session.observeUsername();
      }
    }

    // The request is passed on unchanged. This interceptor adds no headers.
    b0 request = chain.m();
    return chain.a(request);
  }
}
