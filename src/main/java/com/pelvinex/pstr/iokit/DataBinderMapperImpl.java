/*
 * Describes this module's data-binding setup: it maps no layouts of its own, and
 * collectDependencies lists three other mappers: the base adapters library, the api package and
 * the user api package. viewTagKeys is empty, so its get returns 0 for every layout id. As a
 * result, both getDataBinder methods return null and never reach the tag check that would throw.
 */
package com.pelvinex.pstr.iokit;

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
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvinex.pstr.iokit.api.DataBinderMapperImpl());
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
    // A null or empty array returns null before views[0] is read, so no index error can occur.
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
    // There are no binding ids here, so every id maps to null.
    return null;
  }
}
