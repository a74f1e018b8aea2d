/*
 * Holds one Koin module, built when the class loads, that registers the RootChecker singleton.
 */
package app.root.impl;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class RootModule {
    private static final Module module = ModuleDSLKt.module(false, RootModuleConfig.instance);

    public static final Module getModule() {
        return module;
    }
}
