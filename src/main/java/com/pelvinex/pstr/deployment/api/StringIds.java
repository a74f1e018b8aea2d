package com.pelvinex.pstr.deployment.api;

/**
 * Holds String resource IDs.
 */
public final class StringIds {

    /**
     * Resource ID for the primary string.
     */
    public static final int primaryStringId = 2131820594;

    /**
     * Resource ID for the secondary string.
     */
    public static final int secondaryStringId = 2131820748;

    /**
     * The two buttons of the location settings dialog.
     */
    public static final int cancel = primaryStringId;

    public static final int goToSettings = secondaryStringId;
}
