/*
 * Supplies the Koin factory lambda that assembles a BiometricController, the object the biometric
 * activity drives. Each call resolves four dependencies from the calling scope by type, with no
 * qualifier: a Context, plus the checker and the two proxies registered in the same module. Those
 * in turn resolve their own dependencies, so one call yields a new controller along with a new
 * checker, new proxies and a new cipher.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.BiometricController;
import app.biometric.auth.BiometricSupportChecker;
import app.biometric.auth.dialog.FingerprintV23Proxy;
import app.biometric.auth.v28.FingerprintV28Proxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class ManagerDefinition extends Lambda<BiometricController> implements Function2<Scope, ParametersHolder, BiometricController> {
    public static final ManagerDefinition INSTANCE = new ManagerDefinition();

    ManagerDefinition() {
        super(2);
    }

    @Override
    public final BiometricController invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // The argument order is Context, checker, V23 proxy, V28 proxy; if any one of these types
        // cannot be resolved, the whole call fails.
        return new BiometricController((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null), (BiometricSupportChecker) scope.get(Reflection.getOrCreateKotlinClass(BiometricSupportChecker.class), (Qualifier) null, (Function0) null), (FingerprintV23Proxy) scope.get(Reflection.getOrCreateKotlinClass(FingerprintV23Proxy.class), (Qualifier) null, (Function0) null), (FingerprintV28Proxy) scope.get(Reflection.getOrCreateKotlinClass(FingerprintV28Proxy.class), (Qualifier) null, (Function0) null));
    }
}
