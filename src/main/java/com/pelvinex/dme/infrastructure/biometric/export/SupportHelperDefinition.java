/*
 * Supplies the Koin factory lambda that builds a FingerprintV28Proxy from the scope's Context,
 * resolved by type with no qualifier or parameters. The module registers it as a factory, so
 * ManagerDefinition gets a fresh proxy for each BiometricController it builds.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.v28.FingerprintV28Proxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class SupportHelperDefinition extends Lambda<FingerprintV28Proxy> implements Function2<Scope, ParametersHolder, FingerprintV28Proxy> {
    public static final SupportHelperDefinition INSTANCE = new SupportHelperDefinition();

    SupportHelperDefinition() {
        super(2);
    }

    @Override
    public final FingerprintV28Proxy invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution fails if no Context definition is reachable from this scope.
        return new FingerprintV28Proxy((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null));
    }
}
