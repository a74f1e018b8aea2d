package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Builds AuthRepository from ApiEnvironment alone, and the user module does not bind
 * ApiEnvironment.
 */
final class LocalStoreFactory extends l<AuthRepository> implements p<i.a.b.m.a, i.a.b.j.a, AuthRepository> {
    public static final LocalStoreFactory instance = new LocalStoreFactory();

    LocalStoreFactory() {
        super(2);
    }

    @Override // f.e0.c.p
    public final AuthRepository g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$single");
        k_2.e(parameters, "it");
        return new AuthRepository((ApiEnvironment) scope.c(u.b(ApiEnvironment.class), null, null));
    }
}
