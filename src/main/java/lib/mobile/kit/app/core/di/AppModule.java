/*
 * Builds one Koin module from ModuleDefinition's declarations when the class loads, and returns
 * that same module from every getModule call.
 */
package lib.mobile.kit.app.core.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class AppModule {
    private static final Module module = ModuleDSLKt.module(false, ModuleDefinition.INSTANCE);

    public static Module getModule() {
        return module;
    }
}
