package com.pelvinex.pstr.deployment.ui.navigation;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModuleKt {

    // Dependency module with the deployment feature's data sources, repositories, use cases and view model factories
    private static final Module module = ModuleDSLKt.module(false, AppModuleDefinition.INSTANCE);

    /**
     * Returns the one module built when this class loads; every call gets that same object.
     */
    public static final Module getModule() {
        return module;
    }
}
