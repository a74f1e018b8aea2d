/*
 * Shows a labelled spinner whose items are wrapped in HintSpinnerAdapter, so a real hint row sits
 * in front of them. Each setItems call builds a new ArrayAdapter and wrapper over the given list
 * and installs a fresh selection listener. It hides the label until a real item is chosen.
 * Selecting by item goes through the wrapper so the one-row offset is applied, and a chosen item
 * is forwarded to an optional listener.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.core.common.StyleIds;
import com.pelvinex.pstr.core.common.StyleableIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter.HintSpinnerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import timber.log.Timber;

/**
 * Spinner view with a label above the selection; the hint row is added
 * by HintSpinnerAdapter.
 */
public final class CustomSpinner<T> extends ConstraintLayout {
    /**
     * The label text view above the spinner, separate from the hint row that hintAdapter draws
     * inside it.
     */
    private TextView hintView;
    private Spinner spinner;
    private String label;
    private ArrayAdapter<T> adapter;
    private CustomSpinner.OnItemClickListener<T> itemClickListener;
    public LayoutInflater layoutInflater;
    /**
     * The wrapper that is actually set on the spinner, while adapter holds the unshifted items it
     * wraps. Both are replaced on every setItems call.
     */
    private HintSpinnerAdapter<T> hintAdapter;

    public CustomSpinner(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The typed array is recycled right after the label is read, and a missing attribute
        // leaves the label null.
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, StyleableIds.customSpinner);
        Intrinsics.checkNotNullExpressionValue(attributes, "context.obtainStyledAttributes(attrs, R.styleable.CustomSpinner)");
        this.label = attributes.getString(StyleableIds.label);
        attributes.recycle();
        this.initViews(context);
    }

    private final void initViews(Context context) {
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.setLayoutInflater(from);
        // Attaching to this layout makes the returned view this layout itself, so the lookups
        // search its inflated children.
        View view = this.getLayoutInflater().inflate(LayoutIds.spinnerLayout ,(ViewGroup)this);
        View hint = view.findViewById(ViewIds.hint);
        Intrinsics.checkNotNullExpressionValue(hint, "view.findViewById(R.id.hint)");
        this.hintView = (TextView)hint;
        this.spinner = (Spinner)view.findViewById(ViewIds.spinner);
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @NonNull
    public final LayoutInflater getLayoutInflater() {
        LayoutInflater inflater = this.layoutInflater;
        if (inflater == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutInflater");
        }
        return inflater;
    }

    public final void setLayoutInflater(@NonNull LayoutInflater inflater) {
        Intrinsics.checkNotNullParameter(inflater, "<set-?>");
        this.layoutInflater = inflater;
    }

    @Nullable
    public final CustomSpinner.OnItemClickListener<T> getOnItemClickListener() {
        return this.itemClickListener;
    }

    public final void setOnItemClickListener(@Nullable CustomSpinner.OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Searches the spinner's current child views for spinnerText, so this has an effect only once
     * a row view exists; otherwise nothing changes.
     */
    public final void applyTextAppearance() {
        int textStyle = StyleIds.spinnerTextAppearance;
        TextView textView = spinner != null ? spinner.findViewById(ViewIds.spinnerText):null;
        Timber.d( "setTextAppearance");
        if(textView != null){
            textView.setTextAppearance(textStyle);
        }
    }

    /**
     * Example: with items [A, B, C], entity C has wrapped index 2 and spinner position 3. A null
     * entity, or no items set yet, does nothing. An entity not in the list selects the hint row.
     */
    public final void setSelection(@Nullable T entity) {
        int position;
        if (entity != null) {
            HintSpinnerAdapter<T> currentAdapter = this.hintAdapter;
            if (currentAdapter != null) {
                position = currentAdapter.getPositionWithHint(entity);
                Spinner spinnerView = this.spinner;
                if (spinnerView != null) {
                    spinnerView.setSelection(position);
                }
            }
        }
    }

    /**
     * Blocks user interaction only; setSelection still changes the selected position from code.
     */
    public final void setSelectionEnable(boolean enabled) {
        Spinner spinnerView = this.spinner;
        if (spinnerView != null) {
            spinnerView.setEnabled(enabled);
        }
    }

    public final void setItems(@NonNull List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "list");
        final TextView hint = this.hintView;
        if (hint == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
        // The label starts hidden on every call and becomes visible only through the selection
        // listener.
        hint.setVisibility(View.INVISIBLE);
        // An empty list keeps the previous label text, and HintSpinnerAdapter then reports zero
        // rows, so not even the hint row appears.
        if (!items.isEmpty()) {
            String currentLabel = this.label;
            if (currentLabel != null) {
                TextView hintText = this.hintView;
                if (hintText == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                hintText.setText(currentLabel);
            }
        }
        if(this.spinner == null) {
            this.spinner = (Spinner)((ConstraintLayout)this).findViewById(ViewIds.spinner);
        }
        // Uses the caller's list directly, so later changes to that list show up once this adapter
        // is notified.
        this.adapter = new ArrayAdapter(getContext(), LayoutIds.spinnerItemLayout, items);
        if (this.adapter != null) {
            this.adapter.setDropDownViewResource(LayoutIds.spinnerDropDownLayout);
        }
        ArrayAdapter<T> itemAdapter = this.adapter;
        Intrinsics.checkNotNull(itemAdapter);
        String hintLabel = this.label;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The label string doubles as the hint row text, so a null label gives a hint row with
        // empty text.
        this.hintAdapter = new HintSpinnerAdapter<>(itemAdapter, hintLabel, android.R.layout.simple_spinner_item, context);
        Spinner spinnerView = this.spinner;
        if (spinnerView != null) {
            spinnerView.setAdapter((SpinnerAdapter)this.hintAdapter);
        }

        spinnerView = this.spinner;
        if (spinnerView != null) {
            spinnerView.setOnItemSelectedListener((OnItemSelectedListener)(new OnItemSelectedListener() {
                public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                    // getItem returns null for the hint row, so picking it neither calls the
                    // listener nor changes the label's visibility.
                    Object item = CustomSpinner.this.hintAdapter.getItem(position);
                    if (item != null) {
                        CustomSpinner<T> customSpinner = CustomSpinner.this;
                        CustomSpinner.OnItemClickListener<T> listener = customSpinner.getOnItemClickListener();
                        if (listener != null) {
                            listener.onItemClick((T) item);
                        }

                        TextView hintText = customSpinner.hintView;
                        if (position == 0) {
                            if (hintText == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                            hintText.setVisibility(View.INVISIBLE);
                        } else {
                            if (hintText == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                            hintText.setVisibility(View.VISIBLE);
                        }
                    }

                }

                public void onNothingSelected(@Nullable AdapterView<?> parent) {
                }
            }));
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
