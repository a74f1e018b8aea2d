package com.pelvinex.pstr.user.impl;

/**
 * Data-binding field ids of the login binding (0 is the whole-object change). No value 1 is
 * declared.
 */
public class BR {
    public static final int _all = 0;
    public static final int viewModel = 2;
}
