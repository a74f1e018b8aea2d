package com.pelvinex.dme.infrastructure.biometric.export;

import i.a.b.i.a;

public final class BiometricModuleKt {
    /**
     * The module is built once when the class loads, and getModule always returns this same
     * instance.
     */
    private static final a module = i.a.c.b_2.b(false, BiometricModuleDefinition.INSTANCE, 1, (Object) null);

    public static final a getModule() {
        return module;
    }
}
