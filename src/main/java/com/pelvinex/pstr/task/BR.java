package com.pelvinex.pstr.task;

/**
 * Data-binding field ids of the schedule task bindings (0 is the whole-object change).
 */
public final class BR {
    public static final int _all = 0;
    public static final int viewModel = 2;
}
