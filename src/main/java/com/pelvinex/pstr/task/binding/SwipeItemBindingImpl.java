/*
 * Binds the swipeable row layout by mapping its views into a nine-slot array and casting each slot
 * into the base class fields. There are no variables or observed fields, so invalidateAll only
 * schedules a pass, and executeBindings then clears the dirty flag without touching any view.
 */
package com.pelvinex.pstr.task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.dme.infrastructure.uikit.list.SwipeRevealLayout;
import com.pelvinex.pstr.common.app.ListItemMenuGroup;
import com.pelvinex.pstr.task.ViewIds;

public class SwipeItemBindingImpl extends SwipeItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Id to array index; the constructor reads these same indices, so changing one number here
    // means changing the matching cast below.
    sViewsWithIds.put(ViewIds.menuGroup, 1);
    sViewsWithIds.put(ViewIds.foregroundLayout, 2);
    sViewsWithIds.put(ViewIds.backgroundView, 3);
    sViewsWithIds.put(ViewIds.itemCard, 4);
    sViewsWithIds.put(ViewIds.titleText, 5);
    sViewsWithIds.put(ViewIds.deleteLabel, 6);
    sViewsWithIds.put(ViewIds.divider, 7);
    sViewsWithIds.put(ViewIds.subtitleText, 8);
  }

  private long dirtyFlags = -1L;

  public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Nine slots: index 0 is the root, 1 to 8 come from the id table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the base constructor, not the index: background is slot 3, the root at slot 0
    // is the SwipeRevealLayout, title is 5 and subtitle is 8.
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (SwipeRevealLayout) bindings[0]
        , (ListItemMenuGroup) bindings[1]
        , (TextView) bindings[6]
        , (View) bindings[7]
        , (RelativeLayout) bindings[2]
        , (CardView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[8]
        );
    // Only the root carried a binding tag; it is cleared before setRootTag stores this binding on
    // it.
    this.swipeLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x1 is the single bit; it only marks a pass as pending.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}
