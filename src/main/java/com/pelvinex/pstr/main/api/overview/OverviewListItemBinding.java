/*
 * Abstract binding that holds typed references to the views of an overview list item: a swipe
 * layout root, a menu group, action and content containers, and five text views.
 * OverviewListItemBindingImpl supplies them from the mapped view array, and each field is final
 * and set once here.
 */
package com.pelvinex.pstr.main.api.overview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.pelvinex.dme.infrastructure.uikit.list.SwipeRevealLayout;
import com.pelvinex.pstr.common.app.ListItemMenuGroup;

public abstract class OverviewListItemBinding extends ViewDataBinding {
    public final RelativeLayout actionContainer;
    public final LinearLayout contentContainer;
    public final TextView detailView;
    public final TextView footerView;
    public final ListItemMenuGroup menuGroup;
    public final SwipeRevealLayout swipeLayout;
    public final TextView subtitleView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * The parameter order differs from the field order, so subclasses must pass views in this
     * order: title, content, subtitle, value, action, detail, swipe, menu, footer.
     */
    protected OverviewListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, LinearLayout contentContainer, TextView subtitleView, TextView valueView, RelativeLayout actionContainer, TextView detailView, SwipeRevealLayout swipeLayout, ListItemMenuGroup menuGroup, TextView footerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.contentContainer = contentContainer;
        this.subtitleView = subtitleView;
        this.valueView = valueView;
        this.actionContainer = actionContainer;
        this.detailView = detailView;
        this.swipeLayout = swipeLayout;
        this.menuGroup = menuGroup;
        this.footerView = footerView;
    }
}
