package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.prompt.BiometricPrompter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AuthLauncherDefinition extends Lambda<BiometricPrompter> implements Function2<Scope, ParametersHolder, BiometricPrompter> {
    public static final AuthLauncherDefinition INSTANCE = new AuthLauncherDefinition();

    AuthLauncherDefinition() {
        super(2);
    }

    /**
     * Takes nothing from parameters and builds a new BiometricAuthLauncher on each call, even
     * though it is registered with Kind.Singleton.
     */
    @Override
    public final BiometricPrompter invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new BiometricAuthLauncher();
    }
}
