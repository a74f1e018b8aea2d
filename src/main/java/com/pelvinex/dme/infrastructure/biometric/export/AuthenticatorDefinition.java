/*
 * Supplies the Koin factory lambda that builds a FingerprintV23Proxy. On each call it resolves a
 * Context and a FingerprintKeyCipher from the calling scope, both by type with no qualifier or
 * parameters, and passes them to the proxy's constructor. The module registers it with
 * Kind.Factory, so every resolution produces a fresh proxy holding a fresh cipher.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.Context;

import app.biometric.auth.dialog.FingerprintKeyCipher;
import app.biometric.auth.dialog.FingerprintV23Proxy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

final class AuthenticatorDefinition extends Lambda<FingerprintV23Proxy> implements Function2<Scope, ParametersHolder, FingerprintV23Proxy> {
    public static final AuthenticatorDefinition INSTANCE = new AuthenticatorDefinition();

    AuthenticatorDefinition() {
        super(2);
    }

    @Override
    public final FingerprintV23Proxy invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // Resolution fails if no Context definition is reachable from this scope; the cipher comes
        // from PromptDefinition's registration.
        return new FingerprintV23Proxy((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), (Qualifier) null, (Function0) null), (FingerprintKeyCipher) scope.get(Reflection.getOrCreateKotlinClass(FingerprintKeyCipher.class), (Qualifier) null, (Function0) null));
    }
}
