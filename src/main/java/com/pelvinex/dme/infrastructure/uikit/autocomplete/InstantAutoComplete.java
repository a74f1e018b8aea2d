package com.pelvinex.dme.infrastructure.uikit.autocomplete;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;

/**
 * An autocomplete field that filters from the first character on, even when empty, so its list can
 * be shown as soon as it gets focus.
 */
public class InstantAutoComplete extends MaterialAutoCompleteTextView {

    public InstantAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean enoughToFilter() {
        return true;
    }
}
