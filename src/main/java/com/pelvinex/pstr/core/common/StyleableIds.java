package com.pelvinex.pstr.core.common;

import com.pelvinex.pstr.R;

/**
 * Attributes of the spinner widgets: the label shown above the choice.
 */
public final class StyleableIds {
    public static final int[] customSpinner = R.styleable.CustomSpinner;
    public static final int label = R.styleable.CustomSpinner_label;
}
