/*
 * Plugs this module into data binding as a mapper that binds no layouts of its own:
 * collectDependencies lists the base adapters mapper and those of the main and task modules, while
 * its own lookups return null or 0.
 */
package com.pelvinex.pstr.deployment.api;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Created empty, so get yields the default 0 for every layout id and neither tag check below can
   * throw.
   */
  private static final SparseIntArray layoutTagRequirements = new SparseIntArray(0);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pelvinex.pstr.main.api.DataBinderMapperImpl());
    result.add(new com.pelvinex.pstr.task.api.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing tag only matters for a layout with a positive entry; in every case this mapper
    // returns no binding.
    if(layoutTagRequirements.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views != null && views.length != 0 && layoutTagRequirements.get(layoutId) > 0
        && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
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
