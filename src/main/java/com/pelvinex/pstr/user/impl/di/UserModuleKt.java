/*
 * Builds the user Koin module once at class load, with createdAtStart false, and returns that same
 * instance on every call.
 */
package com.pelvinex.pstr.user.impl.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class UserModuleKt {
    private static final Module userModule = ModuleDSLKt.module(false, ModuleDefinition.instance);

    public static final Module getUserModule() {
        return userModule;
    }
}
