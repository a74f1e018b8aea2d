package com.pelvinex.pstr.setting.main.ui;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.a;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Resolves UserSessionApi for the userApi delegate in SettingsActivity. d() passes the stored
 * qualifier and parameters on unchanged, and the activity supplies null for both.
 */
public final class UserApiProvider extends l implements a {
    final a $parameters;
    final i.a.b.k.a $qualifier;
    final ComponentCallbacks $this_inject;

    public UserApiProvider(ComponentCallbacks componentCallbacks, i.a.b.k.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object d() {
        return i.a.a.b.a.a.a(this.$this_inject).c(u.b(UserSessionApi.class), this.$qualifier, this.$parameters);
    }
}
