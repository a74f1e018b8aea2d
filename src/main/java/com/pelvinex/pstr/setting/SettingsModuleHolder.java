/*
 * Builds the settings Koin module once, at class initialisation, with createdAtStart false, and
 * returns that one instance on every call.
 */
package com.pelvinex.pstr.setting;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class SettingsModuleHolder {

    private static final Module settingsModule =
            ModuleDSLKt.module(false, SettingsModuleDefinition.INSTANCE);

    public static final Module getSettingsModule() {
        return settingsModule;
    }

}
