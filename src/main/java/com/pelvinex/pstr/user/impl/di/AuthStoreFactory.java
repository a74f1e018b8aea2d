/*
 * Supplies the Koin definition that builds the UserPreferences singleton: when the root scope
 * first asks for that type, invoke pulls the Context, Gson and CryptoProvider already bound in
 * that scope and passes them to the constructor. ModuleDefinition hands the shared instance field
 * to its BeanDefinition.
 */
package com.pelvinex.pstr.user.impl.di;

import android.content.Context;

import com.google.gson.Gson;

import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;

import lib.mobile.kit.app.core.crypto.CryptoProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AuthStoreFactory extends Lambda<UserPreferences> implements Function2<Scope, ParametersHolder, UserPreferences> {
    public static final AuthStoreFactory instance = new AuthStoreFactory();

    AuthStoreFactory() {
        super(2);
    }

    @Override // Function2
    public final UserPreferences invoke(Scope scope, ParametersHolder parameters) {
        // Both checks throw a NullPointerException naming the parameter if Koin passes null; the
        // parameters holder is checked but never read.
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parameters, "it");
        return new UserPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), (CryptoProvider) scope.get(Reflection.getOrCreateKotlinClass(CryptoProvider.class), null, null));
    }
}
