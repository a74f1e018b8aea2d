package com.pelvinex.dme.infrastructure.biometric.export

import org.koin.core.module.Module

/** The biometric module under the name the application imports. */
val dmeModule: Module
    get() = BiometricModuleKt.getModule()
