package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.dialog.FingerprintKeyCipher;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;

import i.a.b.m.a;

final class PromptDefinition extends l<FingerprintKeyCipher> implements p<a, i.a.b.j.a, FingerprintKeyCipher> {
    public static final PromptDefinition INSTANCE = new PromptDefinition();

    PromptDefinition() {
        super(2);
    }

    /**
     * Uses neither scope nor parameters for the result, and returns a new FingerprintKeyCipher on
     * each call.
     */
    @Override
    public final FingerprintKeyCipher g(a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new FingerprintKeyCipher();
    }
}
