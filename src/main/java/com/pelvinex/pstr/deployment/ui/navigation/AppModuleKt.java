package com.pelvinex.pstr.deployment.ui.navigation;

public final class AppModuleKt {

    // Dependency module with the deployment feature's data sources, repositories, use cases and view model factories
    private static final i.a.b.i.a module = i.a.c.b_2.b(false, AppModuleDefinition.INSTANCE, 1, null);

    /**
     * Returns the one module built when this class loads; every call gets that same object.
     */
    public static final i.a.b.i.a getModule() {
        return module;
    }
}
