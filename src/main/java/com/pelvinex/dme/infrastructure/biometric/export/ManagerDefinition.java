package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.BiometricController;
import app.biometric.auth.BiometricSupportChecker;
import app.biometric.auth.dialog.FingerprintV23Proxy;
import app.biometric.auth.v28.FingerprintV28Proxy;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

import i.a.b.m.a;

final class ManagerDefinition extends l<BiometricController> implements p<a, i.a.b.j.a, BiometricController> {
    public static final ManagerDefinition INSTANCE = new ManagerDefinition();

    ManagerDefinition() {
        super(2);
    }

    @Override
    public final BiometricController g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new BiometricController((Context) scope.c(u.b(Context.class), (i.a.b.k.a) null, (f.e0.c.a) null), (BiometricSupportChecker) scope.c(u.b(BiometricSupportChecker.class), (i.a.b.k.a) null, (f.e0.c.a) null), (FingerprintV23Proxy) scope.c(u.b(FingerprintV23Proxy.class), (i.a.b.k.a) null, (f.e0.c.a) null), (FingerprintV28Proxy) scope.c(u.b(FingerprintV28Proxy.class), (i.a.b.k.a) null, (f.e0.c.a) null));
    }
}
