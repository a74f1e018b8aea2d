/*
 * Acts as the initializer for the activity's lazy BiometricController. It remembers the component,
 * qualifier and parameters given at construction. When invoked, it asks the Koin instance
 * reachable from that component for a BiometricController, which the module builds through
 * ManagerDefinition as a new factory instance.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.ComponentCallbacks;

import app.biometric.auth.BiometricController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Each call to invoke() resolves a BiometricController for the stored component, using the stored
 * qualifier and parameters. The activity passes null for both.
 */
public final class BiometricManagerProvider extends Lambda implements Function0 {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final ComponentCallbacks $this_inject;

    public BiometricManagerProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        // Resolution happens here rather than at construction, so Koin must be started before the
        // lazy value is first read.
        return ComponentCallbackExtKt.getKoin(componentCallbacks).get(Reflection.getOrCreateKotlinClass(BiometricController.class), this.$qualifier, this.$parameters);
    }
}
