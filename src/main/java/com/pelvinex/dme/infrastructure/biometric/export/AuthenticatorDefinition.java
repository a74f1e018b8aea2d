package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.dialog.FingerprintKeyCipher;
import app.biometric.auth.dialog.FingerprintV23Proxy;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

import i.a.b.m.a;

final class AuthenticatorDefinition extends l<FingerprintV23Proxy> implements p<a, i.a.b.j.a, FingerprintV23Proxy> {
    public static final AuthenticatorDefinition INSTANCE = new AuthenticatorDefinition();

    AuthenticatorDefinition() {
        super(2);
    }

    @Override
    public final FingerprintV23Proxy g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new FingerprintV23Proxy((Context) scope.c(u.b(Context.class), (i.a.b.k.a) null, (f.e0.c.a) null), (FingerprintKeyCipher) scope.c(u.b(FingerprintKeyCipher.class), (i.a.b.k.a) null, (f.e0.c.a) null));
    }
}
