/*
 * Routes layout ids to bindings for this module and names two further mappers that the data
 * binding runtime also consults. Its own table has no entries, so every layout id comes back
 * unresolved: both getDataBinder overloads return null, getLayoutId returns 0 and
 * convertBrIdToString returns null, which leaves binding creation to the mappers listed in
 * collectDependencies.
 */
package com.pelvinex.pstr.task.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Layout id to tag flag; nothing is put into it, so get returns 0 for any id.
     */
    private static final SparseIntArray layoutIdTagFlags;
    static {
        SparseIntArray sparseIntArray = new SparseIntArray(0);
        layoutIdTagFlags = sparseIntArray;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 2 matches the two mappers added below.
        ArrayList<DataBinderMapper> _mergedList = new ArrayList<>(2);
        _mergedList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        _mergedList.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
        return _mergedList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
            // A positive entry would require a tagged root view; with every lookup yielding 0 the
            // tag check is skipped and null is returned.
            int localizedLayoutId = layoutIdTagFlags.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
            return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array yields null before views[0] is read, so no index error is
        // possible.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdTagFlags.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are only checked in getDataBinder; no caller looks a layout up by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding resource ids are named here; every id maps to null.
        return null;
    }
}
