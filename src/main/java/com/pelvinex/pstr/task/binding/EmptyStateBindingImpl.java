/*
 * Binds the empty-state layout, a ConstraintLayout root with an icon view and a message. The
 * layout has no variables or observed fields, so a rebind only clears the dirty flag and never
 * writes to a view. The constructor maps the views into an array by id and hands them to the base
 * class.
 */
package com.pelvinex.pstr.task.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.pstr.task.ViewIds;

public class EmptyStateBindingImpl extends EmptyStateBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Id to array index: backgroundView lands at index 1 and becomes emptyIcon, emptyMessage at
   * index 2; index 0 holds the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(ViewIds.backgroundView, 1);
    sViewsWithIds.put(ViewIds.emptyMessage, 2);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1L;

  public EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots cover the root plus the two views mapped by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private EmptyStateBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields, so onFieldChange is never reached with a real slot.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared once mapping is finished; setRootTag then records this binding on
    // the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing to write, so a pass simply marks the binding clean.
      dirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a rebind pending; 0x2 is the only bit this class uses.
      dirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    return false;
  }
}
