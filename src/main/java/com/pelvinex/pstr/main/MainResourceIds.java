package com.pelvinex.pstr.main;

/**
 * Static final ints are inlined, so readers must be recompiled after a value changes.
 */
public final class MainResourceIds {
    public static final int firstResourceId = 2131034179;
    public static final int secondResourceId = 2131034369;
}
