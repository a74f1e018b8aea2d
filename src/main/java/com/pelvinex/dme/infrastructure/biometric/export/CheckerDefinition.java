package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.BiometricSupportChecker;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;

import i.a.b.m.a;

final class CheckerDefinition extends l<BiometricSupportChecker> implements p<a, i.a.b.j.a, BiometricSupportChecker> {
    public static final CheckerDefinition INSTANCE = new CheckerDefinition();

    CheckerDefinition() {
        super(2);
    }

    @Override
    public final BiometricSupportChecker g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new BiometricSupportChecker();
    }
}
