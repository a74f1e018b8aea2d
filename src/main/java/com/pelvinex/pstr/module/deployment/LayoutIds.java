package com.pelvinex.pstr.module.deployment;

import com.pelvinex.pstr.R;

/**
 * Row of the POS item check list on the competitor screen.
 */
public final class LayoutIds {
    public static final int competitorItem = R.layout.competitor_pos_item;
}
