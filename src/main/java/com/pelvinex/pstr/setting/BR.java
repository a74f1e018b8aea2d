package com.pelvinex.pstr.setting;

/**
 * Data-binding field ids of the settings binding (0 is the whole-object change).
 */
public final class BR {
    public static final int _all = 0;
    public static final int viewModel = 2;
}
