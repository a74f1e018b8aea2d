/*
 * Gives read access to two stored preferences, a String and a Boolean, through PreferenceStore
 * delegate objects, each read with its matching KProperty.
 */
package com.pelvinex.pstr.deployment.impl.producer.core.repo.local;

import android.content.Context;

import app.prefs.PreferenceStore;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class AppPreferences extends PreferenceStore {
    /**
     * Each KProperty records a property name and a getter signature. The getters look them up by
     * index, so index 0 must stay lastModifyDate and index 1 must stay isLanguageChanged.
     */
    @SuppressWarnings("unchecked")
    static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "lastModifyDate", "getLastModifyDate()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AppPreferences.class), "isLanguageChanged", "isLanguageChanged()Ljava/lang/Boolean;"))};
    /**
     * The delegates are created once per instance and read by the getters below; this class
     * exposes no setters.
     */
    private final PreferenceStore.Preference lastModifyDate$delegate = stringPref(null, null, false);
    private final PreferenceStore.Preference isLanguageChanged$delegate = booleanPref(null, false, false);

    public AppPreferences(Context context) {
        super(context, null);
    }

    public final String getLastModifyDate() {
        return (String) lastModifyDate$delegate.getValue(this, $$delegatedProperties[0]);
    }

    public final Boolean isLanguageChanged() {
        return (Boolean) isLanguageChanged$delegate.getValue(this, $$delegatedProperties[1]);
    }
}
