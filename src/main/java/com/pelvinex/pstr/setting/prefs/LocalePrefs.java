/*
 * Stores the user's chosen language and country as two string preferences. The getters and setters
 * read and write them through property delegates created from PreferenceStore.
 */
package com.pelvinex.pstr.setting.prefs;

import android.content.Context;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import app.prefs.PreferenceStore;

public final class LocalePrefs extends PreferenceStore {
    /**
     * Property metadata passed to each delegate call: index 0 is language and index 1 is country,
     * and each accessor below must use the matching index.
     */
    static final KProperty[] propertyDelegates = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalePrefs.class), "language", "getLanguage()Ljava/lang/String;")), Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(LocalePrefs.class), "country", "getCountry()Ljava/lang/String;"))};
    private final PreferenceStore.Preference countryDelegate;
    private final PreferenceStore.Preference languageDelegate;

    public LocalePrefs(Context context) {
        super(context, null);
        Boolean valueOf = Boolean.valueOf(true);
        // Both preferences default to the empty string, which LocaleResolver treats the same as a
        // missing value.
        this.languageDelegate = stringPref(null, "", valueOf);
        this.countryDelegate = stringPref(null, "", valueOf);
    }

    public final String getCountry() {
        return (String) this.countryDelegate.getValue(this, propertyDelegates[1]);
    }

    public final String getLanguage() {
        return (String) this.languageDelegate.getValue(this, propertyDelegates[0]);
    }

    public final void setCountry(String value) {
        this.countryDelegate.setValue(this, propertyDelegates[1], value);
    }

    public final void setLanguage(String value) {
        this.languageDelegate.setValue(this, propertyDelegates[0], value);
    }
}
