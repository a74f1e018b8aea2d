/*
 * Koin definition that supplies AppNavigator as a new AppNavigatorImpl with no dependencies.
 * SettingsModuleDefinition registers it as a singleton, so all lookups of AppNavigator in that
 * container share one instance once it is created.
 */
package com.pelvinex.pstr.setting;

import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.setting.bridge.AppNavigatorImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsApiDefinition extends Lambda<AppNavigator> implements Function2<Scope, ParametersHolder, AppNavigator> {
    public static final SettingsApiDefinition INSTANCE = new SettingsApiDefinition();

    SettingsApiDefinition() {
        super(2);
    }

    @Override
    public final AppNavigator invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new AppNavigatorImpl();
    }
}
