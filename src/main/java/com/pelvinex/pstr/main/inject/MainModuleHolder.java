/*
 * Builds the main Koin module once, at class initialisation, with createdAtStart false, and
 * returns that same instance on every call.
 */
package com.pelvinex.pstr.main.inject;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class MainModuleHolder {

    private static final Module mainModule =
            ModuleDSLKt.module(false, MainModuleDefinition.INSTANCE);

    public static final Module getMainModule() {
        return mainModule;
    }

}
