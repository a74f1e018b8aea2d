/*
 * Supplies the Koin factory lambda for BiometricSupportChecker. It ignores the scope and
 * parameters and constructs a new checker on each call. ManagerDefinition resolves the checker
 * from here when building a BiometricController.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.BiometricSupportChecker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class CheckerDefinition extends Lambda<BiometricSupportChecker> implements Function2<Scope, ParametersHolder, BiometricSupportChecker> {
    public static final CheckerDefinition INSTANCE = new CheckerDefinition();

    CheckerDefinition() {
        super(2);
    }

    @Override
    public final BiometricSupportChecker invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new BiometricSupportChecker();
    }
}
