package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.prompt.BiometricPrompter;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;

import i.a.b.m.a;

final class AuthLauncherDefinition extends l<BiometricPrompter> implements p<a, i.a.b.j.a, BiometricPrompter> {
    public static final AuthLauncherDefinition INSTANCE = new AuthLauncherDefinition();

    AuthLauncherDefinition() {
        super(2);
    }

    /**
     * Takes nothing from parameters and builds a new BiometricAuthLauncher on each call, even
     * though it is registered with d_2.Singleton.
     */
    @Override
    public final BiometricPrompter g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$single");
        k_2.e(parameters, "it");
        return new BiometricAuthLauncher();
    }
}
