package com.pelvinex.pstr.setting.popup;

import android.content.Context;

import app.prefs.PreferenceStore;

import f.e0.d.k_2;
import f.e0.d.n;
import f.e0.d.u;
import f.h0.g_2;

/**
 * Preference store for the time the update popup was last shown, kept under the property name
 * lastUpdatePopupTimestamp.
 */
public final class UpdatePopupPrefs extends PreferenceStore {
    /**
     * Index 0 is the lastUpdatePopupTimestamp reference, and both accessors pass it, so the array
     * order must match that index.
     */
    static final g_2<Object>[] properties;

    static {
        n propertyReference = new n(u.b(UpdatePopupPrefs.class), "lastUpdatePopupTimestamp", "getLastUpdatePopupTimestamp()Ljava/lang/Long;");
        properties = new g_2[]{u.d(propertyReference)};
    }

    private final Preference timestampStore = longPref(this, null, 0L, null, 7, null);

    public UpdatePopupPrefs(Context context) {
        super(context, null, 2, null);
        k_2.e(context, "context");
    }

    public final Long getLastUpdatePopupTimestamp() {
        return (Long) timestampStore.getValue(this, properties[0]);
    }

    public final void setLastUpdatePopupTimestamp(Long l) {
        timestampStore.setValue(this, properties[0], l);
    }
}
