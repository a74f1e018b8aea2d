package com.pelvinex.pstr.core.common;

import com.pelvinex.pstr.R;

/**
 * Text appearance of the selected value of a spinner.
 */
public final class StyleIds {
    public static final int spinnerTextAppearance = R.style.SpinnerTextAppearance;
}
