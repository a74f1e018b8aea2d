package com.pelvinex.pstr.user.impl.di;

public final class UserModuleKt {
    /**
     * Built once, when the class loads, from ModuleDefinition.instance. getUserModule always
     * returns this same object.
     */
    private static final i.a.b.i.a userModule = i.a.c.b_2.b(false, ModuleDefinition.instance, 1, null);

    public static final i.a.b.i.a getUserModule() {
        return userModule;
    }
}
