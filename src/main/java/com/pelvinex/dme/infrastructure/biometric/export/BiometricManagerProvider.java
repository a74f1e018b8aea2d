package com.pelvinex.dme.infrastructure.biometric.export;

import android.content.ComponentCallbacks;

import app.biometric.auth.BiometricController;

import f.e0.c.a;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Each call to d() resolves a BiometricController for the stored component, using the stored
 * qualifier and parameters. The activity passes null for both.
 */
public final class BiometricManagerProvider extends l implements a {
    final a $parameters;
    final i.a.b.k.a $qualifier;
    final ComponentCallbacks $this_inject;

    public BiometricManagerProvider(ComponentCallbacks componentCallbacks, i.a.b.k.a qualifier, a parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object d() {
        ComponentCallbacks componentCallbacks = this.$this_inject;
        return i.a.a.b.a.a.a(componentCallbacks).c(u.b(BiometricController.class), this.$qualifier, this.$parameters);
    }
}
