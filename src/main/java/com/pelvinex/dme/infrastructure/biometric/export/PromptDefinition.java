/*
 * Supplies the Koin factory lambda for FingerprintKeyCipher. It ignores the scope and parameters
 * and creates a new cipher on every call. AuthenticatorDefinition resolves it when building each
 * FingerprintV23Proxy, so each proxy receives its own cipher.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.dialog.FingerprintKeyCipher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class PromptDefinition extends Lambda<FingerprintKeyCipher> implements Function2<Scope, ParametersHolder, FingerprintKeyCipher> {
    public static final PromptDefinition INSTANCE = new PromptDefinition();

    PromptDefinition() {
        super(2);
    }

    @Override
    public final FingerprintKeyCipher invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new FingerprintKeyCipher();
    }
}
