package app.locale.di;

import i.a.c.b_2;

public final class LocaleModules {
    /**
     * Built once when the class loads, so every call returns this same instance.
     */
    private static final i.a.b.i.a localeModule = b_2.b(false, LocaleModuleDefinition.instance, 1, null);

    public static final i.a.b.i.a getLocaleModule() {
        return localeModule;
    }
}
