/*
 * Koin definition that builds a SettingsViewModelFactory from a BiometricPrompter and a
 * UserSessionApi resolved from the current scope. SettingsModuleDefinition registers it as a
 * factory, so each request builds a new one, and the passed parameters are not used.
 */
package com.pelvinex.pstr.setting;

import app.biometric.prompt.BiometricPrompter;

import com.pelvinex.pstr.setting.main.ui.SettingsViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsMainViewModelDefinition extends Lambda<SettingsViewModelFactory> implements Function2<Scope, ParametersHolder, SettingsViewModelFactory> {
    public static final SettingsMainViewModelDefinition INSTANCE = new SettingsMainViewModelDefinition();

    SettingsMainViewModelDefinition() {
        super(2);
    }

    @Override
    public final SettingsViewModelFactory invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups go by type alone, with no qualifier or parameters, so a missing definition
        // for either type makes this call throw.
        return new SettingsViewModelFactory(
                (BiometricPrompter) factory.get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null),
                (UserSessionApi) factory.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
