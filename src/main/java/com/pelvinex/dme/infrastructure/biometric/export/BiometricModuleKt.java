/*
 * Exposes the biometric Koin module, built once at class initialization. The false argument is its
 * createdAtStart flag, so no definition is created eagerly.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import org.koin.core.module.Module;
import org.koin.dsl.ModuleDSLKt;

public final class BiometricModuleKt {
    private static final Module module = ModuleDSLKt.module(false, BiometricModuleDefinition.INSTANCE);

    public static final Module getModule() {
        return module;
    }
}
