package d.d.a.c.b.di;

import i.a.c.b_2;

public final class AppModule {
    /**
     * Built once when the class is initialised; getModule always returns this same object.
     */
    private static final i.a.b.i.a module = b_2.b(false, ModuleDefinition.INSTANCE, 1, null);

    public static i.a.b.i.a getModule() {
        return module;
    }
}
