package com.pelvinex.pstr.deployment.api;

/**
 * Holds layout IDs.
 */
public final class LayoutIds {

    /**
     * Resource ID for the primary layout.
     */
    public static final int primaryLayoutId = 2131492905;

    /**
     * Resource ID for the secondary layout.
     */
    public static final int secondaryLayoutId = 2131492972;
}
