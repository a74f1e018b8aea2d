/*
 * Describes the api package's data-binding setup: it maps no layouts itself, and
 * collectDependencies lists two mappers, the base adapters library and the user api package.
 * viewTagKeys is empty, so get returns 0 for any layout id. Both getDataBinder methods therefore
 * return null, and their tag check never throws.
 */
package com.pelvinex.pstr.iokit.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray viewTagKeys = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvinex.pstr.user.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    if( viewTagKeys.get(layoutId) > 0 ) {
      if(view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // The null or empty check comes first so that views[0] is only read when an element exists.
    if (views == null || views.length == 0) {
      return null;
    }
    if( viewTagKeys.get(layoutId) > 0 ) {
      if(views[0].getTag() == null) {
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
    return null;
  }
}
