/*
 * Abstract binding for the empty overview row; it holds the row's container and message text view,
 * which OverviewListItemEmptyBindingImpl supplies after view mapping.
 */
package com.pelvinex.pstr.main.api.overview;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OverviewListItemEmptyBinding extends ViewDataBinding {
    public final RelativeLayout emptyContainer;
    public final TextView messageView;

    /**
     * The message view comes before the container here, the reverse of the field order.
     */
    protected OverviewListItemEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView messageView, RelativeLayout emptyContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.emptyContainer = emptyContainer;
    }
}
