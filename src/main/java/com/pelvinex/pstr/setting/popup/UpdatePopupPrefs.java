/*
 * Preference store that exposes one nullable Long, the last update-popup timestamp. It is read and
 * written through a long preference delegate created with a 0L default, and the delegate is given
 * the Kotlin property reference built in the static block.
 */
package com.pelvinex.pstr.setting.popup;

import android.content.Context;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class UpdatePopupPrefs extends PreferenceStore {
    static final KProperty<Object>[] properties;

    static {
        // The property name and JVM getter signature given here must match the accessors below.
        // properties[0] is passed to the delegate on every get and set.
        MutablePropertyReference1Impl propertyReference = new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(UpdatePopupPrefs.class), "lastUpdatePopupTimestamp", "getLastUpdatePopupTimestamp()Ljava/lang/Long;");
        properties = new KProperty[]{Reflection.mutableProperty1(propertyReference)};
    }

    /**
     * The static block runs at class initialization, before any instance field, so properties[0]
     * already exists when an accessor first uses it.
     */
    private final Preference timestampStore = longPref(null, 0L, false);

    public UpdatePopupPrefs(Context context) {
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    public final Long getLastUpdatePopupTimestamp() {
        return (Long) timestampStore.getValue(this, properties[0]);
    }

    public final void setLastUpdatePopupTimestamp(Long l) {
        timestampStore.setValue(this, properties[0], l);
    }
}
