package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.v28.FingerprintV28Proxy;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

import i.a.b.m.a;

final class SupportHelperDefinition extends l<FingerprintV28Proxy> implements p<a, i.a.b.j.a, FingerprintV28Proxy> {
    public static final SupportHelperDefinition INSTANCE = new SupportHelperDefinition();

    SupportHelperDefinition() {
        super(2);
    }

    @Override
    public final FingerprintV28Proxy g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new FingerprintV28Proxy((Context) scope.c(u.b(Context.class), (i.a.b.k.a) null, (f.e0.c.a) null));
    }
}
