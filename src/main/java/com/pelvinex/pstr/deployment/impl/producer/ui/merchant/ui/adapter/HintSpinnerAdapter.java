/*
 * Presents a wrapped ArrayAdapter with one hint row placed in front of it, so spinner position p
 * maps to wrapped position p - 1. The closed spinner shows an inflated hint text at position 0.
 * The drop-down shows an empty view there and marks it disabled, so the hint cannot be picked.
 * Observers are registered on the wrapped adapter, so changes to its items reach the spinner
 * directly, and counts, ids and views are all derived from it with the one-row offset.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an adapter and adds a hint row at position 0, shown with a
 * custom view for the label; filtering is not supported.
 */
public final class HintSpinnerAdapter<T> implements SpinnerAdapter, ListAdapter {

    /**
     * The offset between spinner positions and wrapped positions; every index translation adds or
     * subtracts it.
     */
    private static final int EXTRA = 1;

    private ArrayAdapter<T> adapter;
    private String hint;
    private int layoutRes;
    /**
     * The hint row view is inflated on first request and then reused for every later position-0
     * getView.
     */
    private View hintView;
    private Context context;
    private final LayoutInflater inflater;
    public static final Companion Companion = new Companion(null);

    public HintSpinnerAdapter(ArrayAdapter<T> adapter, String hint, int layoutRes, Context context) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(context, "context");
        this.adapter = adapter;
        this.hint = hint;
        this.layoutRes = layoutRes;
        this.context = context;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "from(context)");
        this.inflater = from;
    }

    /**
     * Inflates the hint layout without attaching it and writes the hint string into its
     * spinnerText view, so that layout must contain that id.
     */
    private final View createHintView(ViewGroup parent) {
        View view = this.inflater.inflate(LayoutIds.hintItem , parent ,false);
        ((AppCompatTextView)view.findViewById(ViewIds.spinnerText)).setText(this.hint);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return view;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    /**
     * Example: with items [A, B, C], B is wrapped position 1 and spinner position 2. An item not
     * in the list gives getPosition -1, so the result is 0, the hint row.
     */
    public final int getPositionWithHint(T member) {
        int pos;
        pos = this.adapter.getPosition(member);
        return pos + EXTRA;
    }

    @Override
    public int getCount() {
        int count;
        count = this.adapter.getCount();
        // An empty wrapped adapter yields 0 rather than 1, so a lone hint row is never shown; this
        // matches isEmpty.
        return (count == 0) ? 0 : count + EXTRA;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // The blank view keeps the hint out of the drop-down list.
        return position == 0 ? new View(this.context) : this.adapter.getDropDownView(position - EXTRA, null, parent);
    }

    @Override
    public Object getItem(int position) {
        // Null marks the hint row, which callers use to tell it apart from a real item.
        return position == 0 ? null : this.adapter.getItem(position - EXTRA);
    }

    @Override
    public long getItemId(int position) {
        // Position 0 gives id -1; every other id comes from the wrapped adapter at the shifted
        // position.
        if (position >= EXTRA)
            return this.adapter.getItemId(position - EXTRA);
        else
            return position - EXTRA;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type is enough because getView ignores convertView in both branches.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View hintView;
        Intrinsics.checkNotNullParameter(parent, "parent");
        if (position == 0) {
            if (this.hintView == null) {
                this.hintView = createHintView(parent);
            }
            hintView = this.hintView;
            Intrinsics.checkNotNull(hintView);
        } else {
            // A null convertView makes the wrapped adapter build a fresh row, so the cached hint
            // view is never handed to it for reuse.
            hintView = this.adapter.getView(position - EXTRA, null, parent);
            Intrinsics.checkNotNullExpressionValue(hintView, "{\n            adapter.getView(position - EXTRA, null, parent)\n        }");
        }
        return hintView;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public boolean hasStableIds() {
        return this.adapter.hasStableIds();
    }

    @Override
    public boolean isEmpty() {
        return this.adapter.isEmpty();
    }

    @Override
    public boolean isEnabled(int position) {
        // Only the hint row is disabled, which is why areAllItemsEnabled returns false.
        return position != 0;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {
        Intrinsics.checkNotNullParameter(dataSetObserver, "observer");
        this.adapter.registerDataSetObserver(dataSetObserver);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {
        Intrinsics.checkNotNullParameter(dataSetObserver, "observer");
        this.adapter.unregisterDataSetObserver(dataSetObserver);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
