package com.pelvinex.pstr.main.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.pelvinex.pstr.main.MainResourceIds;

/**
 * The type Drawer binding.
 */
public class DrawerBinding extends DrawerBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Values are slot indices in the array built by mapBindings and must match the casts in the
    // private constructor. Slots 0 and 1, the drawer layout and the linear layout, have no entry
    // here.
    sViewsWithIds.put(MainResourceIds.divider_view, 2);
    sViewsWithIds.put(MainResourceIds.overlay_view, 3);
    sViewsWithIds.put(MainResourceIds.tab_layout, 4);
    sViewsWithIds.put(MainResourceIds.content_frame, 5);
  }

  private final LinearLayout linearLayout;

  /**
   * Starts at -1 so hasPendingBindings reports true even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  /**
   * Instantiates a new Drawer binding.
   *
   * @param bindingComponent the binding component
   * @param root             the root
   */
  public DrawerBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count of 6 must exceed the largest index used in the table, which is 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DrawerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (DrawerLayout) bindings[0],
        (TabLayout) bindings[4], (FrameLayout) bindings[5],
        (View) bindings[3], (View) bindings[2]);
    this.drawerLayout.setTag(null);
    this.linearLayout = (LinearLayout) bindings[1];
    this.linearLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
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
    return false;
  }

}
