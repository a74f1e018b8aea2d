/*
 * Persists one string, the config key-value cache, through a delegated string preference from
 * PreferenceStore. The static KProperty array holds the property reference that the delegate
 * receives on each get and set.
 */
package com.pelvinex.pstr.iokit.repository.remote;

import android.content.Context;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ConfigCache extends PreferenceStore {

    /**
     * Index 0 is the only entry and describes configKVCache; the getter and setter both pass it,
     * so reads and writes reach the same stored preference.
     */
    static final KProperty<?>[] delegatedProperties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(ConfigCache.class), "configKVCache", "getConfigKVCache()Ljava/lang/String;"))};
    private final PreferenceStore.Preference configKVCacheDelegate = stringPref(null, null, false);

    public ConfigCache(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final String getConfigKVCache() {
        return (String) this.configKVCacheDelegate.getValue(this, delegatedProperties[0]);
    }

    /**
     * A null argument is passed on to the delegate unchanged, since the parameter is not checked.
     */
    public final void setConfigKVCache(String str) {
        this.configKVCacheDelegate.setValue(this, delegatedProperties[0], str);
    }
}
