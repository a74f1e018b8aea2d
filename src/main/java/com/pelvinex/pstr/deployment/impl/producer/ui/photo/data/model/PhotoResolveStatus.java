package com.pelvinex.pstr.deployment.impl.producer.ui.photo.data.model;

import com.pelvinex.pstr.ids.secondary.StringResources;

/**
 * Status enum of photo view item
 *
 */
public enum PhotoResolveStatus {

    /**
     * OK reuses the platform's stock OK string as its hint.
     */
    OK(android.R.string.ok),

    ABSENT(StringResources.photoAbsentMessage),

    CORRUPTION(StringResources.photoCorruptMessage);

    /**
     * String resource id used as the item's alert message.
     */
    private final int hint;

    PhotoResolveStatus(int hint) {
        this.hint = hint;
    }

    /**
     * Get alert message hint
     *
     * @return message hint message string resource id
     */
    public final int getHint() {
        return hint;
    }
}
