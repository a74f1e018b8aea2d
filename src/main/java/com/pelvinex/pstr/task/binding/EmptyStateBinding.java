/*
 * Base binding type for a layout with an icon view and a message text, holding both as final
 * fields set once by the subclass constructor.
 */
package com.pelvinex.pstr.task.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyStateBinding extends ViewDataBinding {
  public final View emptyIcon;

  public final TextView emptyMessage;

  /**
   * Passes the binding component, root and observed-field count up to ViewDataBinding before
   * storing the two child views.
   */
  protected EmptyStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyIcon, TextView emptyMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyIcon = emptyIcon;
    this.emptyMessage = emptyMessage;
  }
}
