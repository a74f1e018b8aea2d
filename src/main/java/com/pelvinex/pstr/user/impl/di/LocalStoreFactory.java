/*
 * Builds the AuthRepository singleton for the user module by resolving the ApiEnvironment bound in
 * the requesting scope and passing it as the only constructor argument; ModuleDefinition registers
 * the shared instance under Kind.Singleton, so Koin caches the first result rather than calling
 * invoke again.
 */
package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class LocalStoreFactory extends Lambda<AuthRepository> implements Function2<Scope, ParametersHolder, AuthRepository> {
    public static final LocalStoreFactory instance = new LocalStoreFactory();

    LocalStoreFactory() {
        super(2);
    }

    @Override // Function2
    public final AuthRepository invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new AuthRepository((ApiEnvironment) scope.get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, null));
    }
}
