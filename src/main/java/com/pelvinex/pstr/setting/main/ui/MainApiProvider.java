package com.pelvinex.pstr.setting.main.ui;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.main.api.ActivityHooks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

/**
 * Resolves ActivityHooks for the mainApi delegate in SettingsActivity. invoke() passes the stored
 * qualifier and parameters on unchanged, and the activity supplies null for both.
 */
public final class MainApiProvider extends Lambda implements Function0 {
    final Function0 $parameters;
    final Qualifier $qualifier;
    final ComponentCallbacks $this_inject;

    public MainApiProvider(ComponentCallbacks componentCallbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.$this_inject = componentCallbacks;
        this.$qualifier = qualifier;
        this.$parameters = parameters;
    }

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.$this_inject).get(Reflection.getOrCreateKotlinClass(ActivityHooks.class), this.$qualifier, this.$parameters);
    }
}
