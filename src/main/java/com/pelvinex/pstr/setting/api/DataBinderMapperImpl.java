/*
 * Maps layout ids to data-binding classes for this module. It registers no layouts of its own and
 * passes lookups on to the data-binding library's base-adapter mapper, which it lists as its
 * dependency.
 */
package com.pelvinex.pstr.setting.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Nothing is ever put into this map, so get returns its default 0 for every id, and both
     * getDataBinder overloads return null before they reach the throw.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The framework also consults each listed dependency, so bindings from the library's base
        // adapters are still found.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] arrayOfView, int layoutId) {
        // A null or empty array returns null before index 0 is read.
        if (arrayOfView == null || arrayOfView.length == 0 || layoutIds.get(layoutId) <= 0 || arrayOfView[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags are only checked in getDataBinder; no caller looks a layout up by its tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return null;
    }
}
