package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.d.l;
import f.e0.d.u;

final class UserApiProvider extends l<UserSessionApi> implements f.e0.c.a<UserSessionApi> {
    final i.a.b.m.a $this_single;

    UserApiProvider(i.a.b.m.a scope) {

        super(0);
        this.$this_single = scope;
    }

    @Override
    public final UserSessionApi d() {
        return (UserSessionApi) this.$this_single.c(u.b(UserSessionApi.class), null, null);
    }
}
