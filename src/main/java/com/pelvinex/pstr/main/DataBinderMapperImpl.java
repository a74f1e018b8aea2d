/*
 * Maps this module's two layout ids to their binding classes and lists the mappers of seven other
 * modules, so data binding can resolve layouts from any of them. getDataBinder looks the id up in
 * layoutIdMap, then requires the root view's tag to equal the expected layout tag before it builds
 * DrawerBinding or OverviewBinding. Ids this mapper does not own yield null.
 */
package com.pelvinex.pstr.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.pelvinex.pstr.main.binding.DrawerBinding;
import com.pelvinex.pstr.main.binding.OverviewBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout ids and values are local case numbers 1 and 2. SparseIntArray.get returns 0
     * for a missing key, and the > 0 checks treat that as not owned here.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(LayoutIds.activityMainLayout, 1);
        layoutIdMap.put(LayoutIds.homeListFragmentLayout, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.deployment.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.iokit.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.setting.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.task.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.user.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: LayoutIds.homeListFragmentLayout maps to 2, so the tag must be
        // layout/home_list_fragment_0, or an IllegalArgumentException names the tag that was
        // received.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // For a known layout, an untagged root is an error rather than a null result.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new DrawerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/home_list_fragment_0".equals(tag)) {
                        return new OverviewBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for home_list_fragment is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout id, or a tagged first view.
        // Only a known id with an untagged first view reaches the exception.
        if (views == null || views.length == 0 || layoutIdMap.get(layoutId) <= 0 || views[0].getTag() != null) {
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
        // No BR ids are mapped here, so every id converts to null.
        return null;
    }
}
