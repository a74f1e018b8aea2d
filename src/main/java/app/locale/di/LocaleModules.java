/*
 * Holds the single locale Koin module, built once when the class loads with createdAtStart false.
 */
package app.locale.di;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class LocaleModules {
    private static final Module localeModule = ModuleDSLKt.module(false, LocaleModuleDefinition.instance);

    public static final Module getLocaleModule() {
        return localeModule;
    }
}
