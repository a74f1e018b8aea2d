/*
 * Holds two integer resource ids as constants for other code to use.
 */
package com.pelvinex.pstr.iokit;

public final class ResourceIds {
    public static final int primaryResId = 2131755011;

    public static final int secondaryResId = 2131755012;
}
