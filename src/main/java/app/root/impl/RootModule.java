package app.root.impl;

public final class RootModule {
    /**
     * Built once when the class loads, so every getModule call returns the same module.
     */
    private static final i.a.b.i.a module = i.a.c.b_2.b(false, RootModuleConfig.instance, 1, null);

    public static final i.a.b.i.a getModule() {
        return module;
    }
}
