/*
 * A spinner inside a ConstraintLayout with a label text view above it, where the first list item
 * serves as the placeholder instead of a separate hint row. The constructor reads the label
 * attribute and inflates the layout. On the first call, setItems builds the adapter and the
 * selection listener; later calls refill that same adapter. Selections go to an optional listener.
 * The label is hidden while position 0 is selected and shown otherwise, and position 0 is drawn in
 * the hint color in both the closed view and the drop-down.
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

import com.pelvinex.pstr.ids.secondary.ColorResources;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.core.common.StyleableIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CustomOptionalSpinner<T> extends ConstraintLayout {
    /**
     * The label text view above the spinner, set by initViews; it is not a row inside the spinner.
     */
    private TextView hintView;
    private Spinner spinner;
    private String label;
    /**
     * Null until the first setItems call; whether it exists decides if setItems builds a new
     * adapter or refills this one.
     */
    private OptionalArrayAdapter<T> adapter;
    private CustomOptionalSpinner.OnItemClickListener<T> itemClickListener;
    /**
     * Non-null only after initViews; getLayoutInflater throws if it is read earlier.
     */
    public LayoutInflater layoutInflater;

    public CustomOptionalSpinner(@NonNull Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The typed array is recycled right after reading, and the label is null when the
        // attribute is absent.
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
        // Passing this as root attaches the inflated views and returns this layout, so
        // findViewById searches its children. A layout without the hint id makes the null check
        // throw.
        View view = this.getLayoutInflater().inflate(LayoutIds.spinnerLayout ,(ViewGroup)this);
        View hint = view.findViewById(ViewIds.hint);
        Intrinsics.checkNotNullExpressionValue(hint, "view.findViewById(R.id.hint)");
        this.hintView = (TextView)hint;
        this.spinner = (Spinner)view.findViewById(ViewIds.spinner);
    }

    /**
     * Clears and then refills the same list the adapter reads from, so getCount and getItem see
     * the new items. Each step is skipped while no adapter exists.
     */
    private final void updateAdapter(List<? extends T> items) {
        OptionalArrayAdapter<T> currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.clear();
        }

        currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.addAll(items);
        }

        currentAdapter = this.adapter;
        if (currentAdapter != null) {
            currentAdapter.notifyDataSetChanged();
        }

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
    public final CustomOptionalSpinner.OnItemClickListener<T> getOnItemClickListener() {
        return this.itemClickListener;
    }

    public final void setOnItemClickListener(@Nullable CustomOptionalSpinner.OnItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }

    public final void setSelection(int position) {
        Spinner spinnerView = this.spinner;
        if (spinnerView != null) {
            spinnerView.setSelection(position);
        }

    }

    /**
     * A null item, or no adapter yet, leaves the selection unchanged. Otherwise the item's index
     * in the adapter list is selected, where index 0 is the placeholder item.
     */
    public final void setSelection(@Nullable T item) {
        int position;
        if (item != null) {
            OptionalArrayAdapter<T> currentAdapter = this.adapter;
            if (currentAdapter != null) {
                position = currentAdapter.getPosition(item);
                Spinner spinnerView = this.spinner;
                if (spinnerView != null) {
                    spinnerView.setSelection(position);
                    return;
                }

                return;
            }
        }

    }

    /**
     * On the first call, wraps a copy of the list in a new adapter, attaches it and installs the
     * listener. Later calls refill that adapter and keep the listener.
     */
    public final void setItems(@NonNull List<? extends T> items) {
        Intrinsics.checkNotNullParameter(items, "list");
        // An empty list leaves the label text unchanged, and so does a null label attribute for
        // any list.
        if (!items.isEmpty()) {
            String currentLabel = this.label;
            if (currentLabel != null) {
                TextView hint = this.hintView;
                if (hint == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                hint.setText((CharSequence)currentLabel);
            }
        }

        if (this.adapter == null) {
            this.spinner = (Spinner)((ConstraintLayout)this).findViewById(ViewIds.spinner);
            Context context = this.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            // The copy is what updateAdapter later clears and refills, so the caller's list is not
            // emptied; ArrayAdapter keeps the list it is given rather than copying it.
            this.adapter = new OptionalArrayAdapter(context, LayoutIds.spinnerItemLayout, new ArrayList<T>(items));
            OptionalArrayAdapter<T> newAdapter = this.adapter;
            if (newAdapter != null) {
                newAdapter.setDropDownViewResource(LayoutIds.spinnerDropDownLayout);
            }

            Spinner spinnerView = this.spinner;
            if (spinnerView != null) {
                spinnerView.setAdapter((SpinnerAdapter)this.adapter);
            }

            spinnerView = this.spinner;
            if (spinnerView != null) {
                spinnerView.setOnItemSelectedListener((OnItemSelectedListener)(new OnItemSelectedListener() {
                    public void onItemSelected(@Nullable AdapterView<?> parent, @Nullable View view, int position, long id) {
                        // Position 0 is a real item here, so the listener is called for the
                        // placeholder as well; only a null element is skipped.
                        Object item = CustomOptionalSpinner.this.adapter.getItem(position);
                        if (item != null) {
                            CustomOptionalSpinner<T> customSpinner = CustomOptionalSpinner.this;
                            CustomOptionalSpinner.OnItemClickListener<T> listener = customSpinner.getOnItemClickListener();
                            if (listener != null) {
                                listener.onItemClick((T) item);
                            }

                            TextView hint = customSpinner.hintView;
                            // Example: selecting index 0 hides the label, and selecting index 2
                            // shows it. INVISIBLE keeps the label's space in the layout.
                            if (position == 0) {
                                if (hint == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                                hint.setVisibility(View.INVISIBLE);
                            } else {
                                if (hint == null) Intrinsics.throwUninitializedPropertyAccessException("tv_hint");
                                hint.setVisibility(View.VISIBLE);
                            }
                        }

                    }

                    public void onNothingSelected(@Nullable AdapterView<?> parent) {
                    }
                }));
            }
        } else {
            this.updateAdapter(items);
        }

    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }

    /**
     * Reads the count and items through its own reference to the same list ArrayAdapter holds, so
     * clear and addAll through the base class show up here.
     */
    public final class OptionalArrayAdapter<T> extends ArrayAdapter<T> {
        private List<? extends T> items;

        public OptionalArrayAdapter(@NonNull Context context, int resId, @NonNull List<? extends T> list) {
            super(context, resId, (List<T>) list);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(list, "list");
            this.items = list;
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public T getItem(int position) {
            return this.items.get(position);
        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = super.getView(position, convertView, parent);
            Intrinsics.checkNotNullExpressionValue(itemView, "super.getView(position, convertView, parent)");
            TextView textView = (TextView)itemView.findViewById(ViewIds.spinnerText);
            // The item layout must contain spinnerText. Index 0 gets the hint color and every
            // other index the item color; this is set on every bind because views are recycled.
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), position == 0 ? ColorResources.hintTextColor : ColorResources.itemTextColor));
            return itemView;
        }

        @NonNull
        @Override
        public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View itemView = super.getDropDownView(position, convertView, parent);
            // The drop-down layout must contain android's text1 id, not spinnerText, or the lookup
            // returns null before setTextColor.
            TextView textView = (TextView)itemView.findViewById(android.R.id.text1);
            textView.setTextColor(androidx.core.content.ContextCompat.getColor(this.getContext(), position ==  0?ColorResources.hintTextColor: ColorResources.dropDownTextColor));
            Intrinsics.checkNotNullExpressionValue(itemView, "view");
            return itemView;
        }
    }
}
