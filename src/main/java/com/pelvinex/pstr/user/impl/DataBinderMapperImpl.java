/*
 * Binding mapper for one layout of this module, login_activity, plus six dependency mappers from
 * collectDependencies. getDataBinder maps the layout id to a local id through layoutIds, checks
 * the root view's tag and builds a LoginBindingImpl. getLayoutId answers the reverse question,
 * starting from the tag string.
 */
package com.pelvinex.pstr.user.impl;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.pstr.user.impl.binding.LoginBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of six matches the six mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.deployment.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.iokit.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.task.api.DataBinderMapperImpl());
        result.add(new com.pelvinex.pstr.user.api.DataBinderMapperImpl());
        return result;
    }

    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        // Local id 1 is the case the switch in getDataBinder dispatches on. Any other layout id
        // reads as 0 and yields null.
        layoutIds.put(LayoutRes.LOGIN_ACTIVITY, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIds.get(layoutId);
        // Trace for LOGIN_ACTIVITY, which maps to 1: a view tagged "layout/login_activity_0" gives
        // a LoginBindingImpl, any other tag throws IllegalArgumentException, and a missing tag
        // throws RuntimeException.
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                switch(localizedLayoutId) {
                    case 1: {
                        if("layout/login_activity_0".equals(tag)) {
                            return new LoginBindingImpl(bindingComponent, view);
                        }
                        throw new IllegalArgumentException("The tag for login_activity is invalid. Received: " + tag);
                    }
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // The multi-view form only checks that the first view has a tag. It returns null for every
        // layout, login_activity included.
        if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // The one tag of this module, the same that getDataBinder checks.
        return "layout/login_activity_0".equals(tag) ? LayoutRes.LOGIN_ACTIVITY : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id.
        return null;
    }
}
