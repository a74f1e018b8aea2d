/*
 * Binds the overview screen layout to its views and carries no binding expressions. The public
 * constructor calls mapBindings to fill a 24-slot view array, and the private constructor passes
 * those views into OverviewBaseBinding's fields. setModel only stores the model, and setVariable
 * accepts nothing. invalidateAll marks the binding dirty and requests a rebind, so
 * hasPendingBindings stays true until executeBindings clears mDirtyFlags.
 */
package com.pelvinex.pstr.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelvinex.pstr.main.MainResourceIds;
import com.pelvinex.pstr.main.home2.MetaDataViewModel;

/**
 * The type Overview binding.
 */
public class OverviewBinding extends OverviewBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each number is the array slot mapBindings fills for that view id, and the private
    // constructor reads the same slots, so a change here needs the matching cast changed below;
    // for example, section_one_list is slot 23 and becomes sectionOneList.
    sViewsWithIds.put(MainResourceIds.header_layout, 1);
    sViewsWithIds.put(MainResourceIds.trailing_icon, 2);
    sViewsWithIds.put(MainResourceIds.leading_icon, 3);
    sViewsWithIds.put(MainResourceIds.title_text, 4);
    sViewsWithIds.put(MainResourceIds.scroll_view, 5);
    sViewsWithIds.put(MainResourceIds.content_layout, 6);
    sViewsWithIds.put(MainResourceIds.section_three_layout, 7);
    sViewsWithIds.put(MainResourceIds.section_three_count_text, 8);
    sViewsWithIds.put(MainResourceIds.section_three_title, 9);
    sViewsWithIds.put(MainResourceIds.divider_three, 10);
    sViewsWithIds.put(MainResourceIds.section_three_title_text, 11);
    sViewsWithIds.put(MainResourceIds.section_three_list, 12);
    sViewsWithIds.put(MainResourceIds.section_two_layout, 13);
    sViewsWithIds.put(MainResourceIds.section_two_count, 14);
    sViewsWithIds.put(MainResourceIds.section_one_count, 15);
    sViewsWithIds.put(MainResourceIds.divider_two, 16);
    sViewsWithIds.put(MainResourceIds.section_two_title, 17);
    sViewsWithIds.put(MainResourceIds.section_two_list, 18);
    sViewsWithIds.put(MainResourceIds.section_one_layout, 19);
    sViewsWithIds.put(MainResourceIds.section_one_title, 20);
    sViewsWithIds.put(MainResourceIds.subtitle_text, 21);
    sViewsWithIds.put(MainResourceIds.divider_one, 22);
    sViewsWithIds.put(MainResourceIds.section_one_list, 23);
  }

  /**
   * Starts at -1 so a fresh binding reports pending bindings before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Instantiates a new Overview binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public OverviewBinding(DataBindingComponent bindingComponent, View root) {
    // The 24 slots hold the root at slot 0 plus the 23 ids registered above at slots 1 to 23.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  private OverviewBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the base constructor's parameter order, not slot order; for example, slot 8
    // is passed as navInsights and stored as sectionThreeCountText. The local field count is 0
    // because no observable fields are tracked.
    super(bindingComponent, root, 0, (ImageView) bindings[3],
        (TextView) bindings[4], (RelativeLayout) bindings[1],
        (ImageView) bindings[2], (TextView) bindings[21],
        (View) bindings[22], (ConstraintLayout) bindings[19],
        (RecyclerView) bindings[23], (TextView) bindings[20],
        (TextView) bindings[15], (View) bindings[16],
        (ConstraintLayout) bindings[13],
        (RecyclerView) bindings[18], (TextView) bindings[17],
        (TextView) bindings[14], (TextView) bindings[9],
        (View) bindings[10], (ConstraintLayout) bindings[7],
        (RecyclerView) bindings[12], (TextView) bindings[11],
        (TextView) bindings[8], (LinearLayout) bindings[6],
        (NestedScrollView) bindings[5], (SwipeRefreshLayout) bindings[0]);
    this.refreshLayout.setTag(null);
    // Runs after the views are assigned, so the binding is attached to the root only once its
    // fields are set.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setModel(MetaDataViewModel model) {
    // Only stores the model; no dirty flag is set and no rebind is requested, so the views do not
    // change.
    this.model = model;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Any nonzero value counts as pending; 0x2 replaces the initial -1.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every variableId because this layout declares no variables.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // After this, hasPendingBindings reports false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Handles a change of an observed field; this layout observes none.
   *
   * @param localFieldId the local field id
   * @param object       the object
   * @param fieldId      the field id
   * @return always false
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so a field change never triggers a rebind.
    return false;
  }

}
