/*
 * Base binding type for a swipeable list row, exposing the swipe container, its menu group, a
 * foreground card with title and subtitle, a delete label, a divider and a background view. The
 * subclass constructor supplies each view once and the fields never change afterwards.
 */
package com.pelvinex.pstr.task.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.dme.infrastructure.uikit.list.SwipeRevealLayout;
import com.pelvinex.pstr.common.app.ListItemMenuGroup;

public abstract class SwipeItemBinding extends ViewDataBinding {
  /**
   * Stays behind the foreground and is uncovered as the row is swiped.
   */
  public final View swipeBackground;

  /**
   * Root of the row; it owns the swipe gesture.
   */
  public final SwipeRevealLayout swipeLayout;

  public final ListItemMenuGroup menuGroup;

  public final TextView deleteLabel;

  public final View divider;

  /**
   * Holds the card that slides to reveal what lies behind.
   */
  public final RelativeLayout foregroundLayout;

  public final CardView itemCard;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * The observed-field count goes to ViewDataBinding; the nine views are stored in parameter
   * order.
   */
  protected SwipeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View swipeBackground, SwipeRevealLayout swipeLayout, ListItemMenuGroup menuGroup,
      TextView deleteLabel, View divider, RelativeLayout foregroundLayout,
      CardView itemCard, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.swipeBackground = swipeBackground;
    this.swipeLayout = swipeLayout;
    this.menuGroup = menuGroup;
    this.deleteLabel = deleteLabel;
    this.divider = divider;
    this.foregroundLayout = foregroundLayout;
    this.itemCard = itemCard;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
