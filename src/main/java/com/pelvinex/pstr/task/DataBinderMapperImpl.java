/*
 * Resolves a data-binding object for this module's three layouts. layoutIdMap turns an R.layout id
 * into a local index from 1 to 3. getDataBinder then checks the root view's tag before it builds
 * the matching binding class. collectDependencies gives the binding runtime two more mappers: the
 * library's base adapter mapper and the task api module's mapper. A layout not listed here gets
 * null from this mapper, not an error.
 */
package com.pelvinex.pstr.task;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.pstr.task.binding.EmptyStateBindingImpl;
import com.pelvinex.pstr.task.binding.SwipeItemBindingImpl;
import com.pelvinex.pstr.task.binding.TaskItemBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps the schedule task screen and its list rows to their bindings.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The local indices start at 1 because SparseIntArray.get returns 0 for an absent key, and 0
     * must mean that the layout is not this module's.
     */
    private static final SparseIntArray layoutIdMap = new SparseIntArray(3);

    static {
        layoutIdMap.put(R.layout.schedule_task_activity, 1);
        layoutIdMap.put(R.layout.task_list_item, 2);
        layoutIdMap.put(R.layout.task_list_empty, 3);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.task.api.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, a layout from another module maps to 0, skips the tag check and falls
        // through to return null.
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    // The binding tag is matched exactly. A view whose tag names another layout
                    // variant fails this check and throws, even though the layout id itself
                    // matched.
                    if ("layout/schedule_task_activity_0".equals(tag)) {
                        return new TaskItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for schedule_task_activity is invalid. Received: " + tag);
                case 2:
                    if ("layout/task_list_item_0".equals(tag)) {
                        return new SwipeItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_list_item is invalid. Received: " + tag);
                case 3:
                    if ("layout/task_list_empty_0".equals(tag)) {
                        return new EmptyStateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for task_list_empty is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // The multi-root form never builds a binding. It returns null for no views, for an unknown
        // layout, or when the first view has a tag. It throws only when the layout is known and
        // the first view has no tag.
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
        return null;
    }
}
