/*
 * Resolves the two overview list item layouts to their binding implementations after checking the
 * root view's tag. It depends only on the base adapters mapper, and unknown layout ids return
 * null.
 */
package com.pelvinex.pstr.main.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import com.pelvinex.pstr.main.api.overview.OverviewListItemBindingImpl;
import com.pelvinex.pstr.main.api.overview.OverviewListItemEmptyBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Maps the two overview layout ids to cases 1 and 2. A missing id reads as 0 from
     * SparseIntArray and fails the > 0 check.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(2);

    static {
        layoutIdMap.put(OverviewResourceIds.overviewListItemLayout, 1);
        layoutIdMap.put(OverviewResourceIds.overviewListItemEmptyLayout, 2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Only the base adapters mapper is a dependency, so the list has capacity 1.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: OverviewResourceIds.overviewListItemEmptyLayout gives 2, and the tag must then
        // be layout/overview_list_item_empty_0 to build OverviewListItemEmptyBindingImpl.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A recognised layout must carry its layout tag, so a null tag throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/overview_list_item_0".equals(tag)) {
                        return new OverviewListItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for overview_list_item is invalid. Received: " + tag);
                case 2:
                    if ("layout/overview_list_item_empty_0".equals(tag)) {
                        return new OverviewListItemEmptyBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for overview_list_item_empty is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Null comes back unless the id is known and the first view has no tag, in which case it
        // throws.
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
        // There are no BR ids to name here, so every lookup returns null.
        return null;
    }
}
