/*
 * Koin definition that supplies ActivityHooks as a new MainNavigator. MainModuleDefinition
 * registers it as a singleton, so it runs at most once per container, on the first request, and
 * every later request gets that same navigator.
 */
package com.pelvinex.pstr.main.inject;

import com.pelvinex.pstr.main.api.ActivityHooks;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class MainApiDefinition extends Lambda<ActivityHooks> implements Function2<Scope, ParametersHolder, ActivityHooks> {
    public static final MainApiDefinition INSTANCE = new MainApiDefinition();

    MainApiDefinition() {
        super(2);
    }

    @Override
    public final ActivityHooks invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new MainNavigator();
    }
}
