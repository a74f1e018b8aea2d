package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import timber.log.Timber;

/**
 * Adapter whose filter does not filter the items: it always publishes the
 * current list and only tells the adapter whether to refresh.
 */
public final class ListArrayAdapter<T> extends ArrayAdapter<T> {

    private List<? extends T> items;

    public ListArrayAdapter(@NonNull Context context, int resId, @NonNull List<? extends T> list) {
        super(context, resId, (List<T>) list);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(list, "list");
        this.items = list;
    }

    public final List<T> getItems() {
        return (List<T>) this.items;
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return this.filter;
    }

    /**
     * This is held in a field so that getFilter returns the same Filter instance on every call.
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // the whole current list is returned unfiltered
            FilterResults filteredResults = new FilterResults();
            filteredResults.values = items;
            filteredResults.count = items.size();
            return filteredResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // A null result or a count of 0 (an empty list) invalidates the data set. Any other
            // result only reports a change.
            if (results != null && results.count > 0) {
                Timber.i("publish result count  : " + results.count);
                notifyDataSetChanged();  // notifies to the data change
            } else {
                notifyDataSetInvalidated();
            }
        }
    };

}
