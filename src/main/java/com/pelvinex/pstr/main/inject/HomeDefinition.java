/*
 * Koin definition that builds a HomeViewModelFactory by resolving its three collaborators from the
 * scope it runs in. MainModuleDefinition registers it as a factory, so it runs on every request
 * for HomeViewModelFactory, and it ignores the passed parameters.
 */
package com.pelvinex.pstr.main.inject;

import com.pelvinex.pstr.iokit.api.ErrorListener;
import com.pelvinex.pstr.main.home.HomeViewModelFactory;
import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class HomeDefinition extends Lambda<HomeViewModelFactory> implements Function2<Scope, ParametersHolder, HomeViewModelFactory> {
    public static final HomeDefinition INSTANCE = new HomeDefinition();

    HomeDefinition() {
        super(2);
    }

    @Override
    public final HomeViewModelFactory invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Each get looks up by type with no qualifier and no parameters, so each type needs an
        // unnamed definition reachable from this scope, otherwise the lookup throws.
        return new HomeViewModelFactory(
                (AppNavigator) factory.get(Reflection.getOrCreateKotlinClass(AppNavigator.class), null, null),
                (UserSessionApi) factory.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null),
                (ErrorListener) factory.get(Reflection.getOrCreateKotlinClass(ErrorListener.class), null, null));
    }
}
