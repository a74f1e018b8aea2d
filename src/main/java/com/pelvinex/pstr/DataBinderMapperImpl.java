/*
 * Collects the data-binding mappers of twelve app and library modules so lookups can be answered
 * by them, while its own lookups resolve nothing. Binder requests are checked against a map with
 * no entries, so both getDataBinder overloads fall through to null and only the dependency mappers
 * produce bindings.
 */
package com.pelvinex.pstr;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no layouts itself; every real binding comes from the mappers returned by
 * collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Capacity zero and never filled, so get returns the default 0 for any key.
   */
  private static final SparseIntArray emptySparseArray = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 12 matches the twelve mappers added below.
    List<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(12);
    mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.deployment.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.iokit.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.iokit.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.main.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.setting.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.setting.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.task.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.task.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.user.api.DataBinderMapperImpl());
    mappers.add(new com.pelvinex.pstr.user.impl.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // For any layoutId, for example 42, this yields 0, so the tag check is skipped and null is
    // returned.
    int localizedLayoutId = emptySparseArray.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns early on a null or empty array so views[0] below is never indexed out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = emptySparseArray.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // No layout of its own, so no tag is known here; the dependencies answer for theirs.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Defines no binding-variable ids, so there is no name to give for any id.
    return null;
  }
}
