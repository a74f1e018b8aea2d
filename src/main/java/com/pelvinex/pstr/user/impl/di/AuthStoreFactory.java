package com.pelvinex.pstr.user.impl.di;

import android.content.Context;

import com.google.gson.Gson;

import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;

import d.d.a.c.b.crypto.CryptoProvider;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Builds UserPreferences from the scope's Context, Gson and CryptoProvider. None of those three is
 * bound in the user module.
 */
final class AuthStoreFactory extends l<UserPreferences> implements p<i.a.b.m.a, i.a.b.j.a, UserPreferences> {
    public static final AuthStoreFactory instance = new AuthStoreFactory();

    AuthStoreFactory() {
        super(2);
    }

    @Override // f.e0.c.p
    public final UserPreferences g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$single");
        k_2.e(parameters, "it");
        return new UserPreferences((Context) scope.c(u.b(Context.class), null, null), (Gson) scope.c(u.b(Gson.class), null, null), (CryptoProvider) scope.c(u.b(CryptoProvider.class), null, null));
    }
}
