/*
 * Maps the settings activity layout to its data binding class and lists the mappers of the modules
 * this one depends on. getDataBinder turns a layout id into a local index through layoutIdMap,
 * checks the root view's tag, and only then builds a SettingsBindingImpl. Layout ids that are not
 * in the map yield null.
 */
package com.pelvinex.pstr.setting;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.pstr.setting.binding.SettingsBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which both
     * getDataBinder overloads treat as an unknown layout.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(1);

    static {

        // layoutRes2 is the same id as SettingsLayoutIds.settingsActivity.
        layoutIdMap.put(SettingsLayoutIds.layoutRes2, 1);

    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.iokit.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.setting.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.user.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            // For a known layout, the root's tag must be present and must equal the expected
            // layout string, otherwise the call throws instead of returning null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    if ("layout/settings_activity_0".equals(tag)) {
                        return new SettingsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for settings_activity is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // With several root views, only the first view's tag is checked, and no binding is built
        // in either case.
        if (layoutIdMap.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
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
        return null;
    }
}
