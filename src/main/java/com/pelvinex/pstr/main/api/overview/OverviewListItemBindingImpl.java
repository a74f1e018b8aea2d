/*
 * Concrete overview list item binding with no variables. It maps the inflated views into an array
 * by id, hands them to the base class, and tracks only a dirty flag. invalidateAll marks the
 * binding dirty and requests a rebind, and executeBindings only clears the flag. setVariable and
 * onFieldChange reject everything, so no data is pushed into the views.
 */
package com.pelvinex.pstr.main.api.overview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pelvinex.dme.infrastructure.uikit.list.SwipeRevealLayout;
import com.pelvinex.pstr.common.app.ListItemMenuGroup;
import com.pelvinex.pstr.main.api.OverviewViewIds;

public class OverviewListItemBindingImpl extends OverviewListItemBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 holds the root, which the
     * constructor casts to SwipeRevealLayout.
     */
    private static final SparseIntArray includedIdMap = new SparseIntArray();
    /**
     * Starts at -1 so hasPendingBindings reports dirty until executeBindings clears it; invalidateAll sets it back to 1.
     */
    private long dirtyFlags = -1;

    static {
        includedIdMap.put(OverviewViewIds.menuGroup, 1);
        includedIdMap.put(OverviewViewIds.actionContainer, 2);
        includedIdMap.put(OverviewViewIds.detailView, 3);
        includedIdMap.put(OverviewViewIds.titleView, 4);
        includedIdMap.put(OverviewViewIds.contentContainer, 5);
        includedIdMap.put(OverviewViewIds.subtitleView, 6);
        includedIdMap.put(OverviewViewIds.valueView, 7);
        includedIdMap.put(OverviewViewIds.footerView, 8);
    }

    public OverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 9 covers the root plus the eight ids in includedIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, includedIdMap));
    }

    private OverviewListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices follow includedIdMap: 4 is titleView, 5 is contentContainer, 1 is the menu group
        // and 0 is the root swipe layout.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (RelativeLayout) bindings[2], (TextView) bindings[3], (SwipeRevealLayout) bindings[0], (ListItemMenuGroup) bindings[1], (TextView) bindings[8]);
        // Clears the layout tag that mapping matched on the root, and then setRootTag ties the
        // root to this binding.
        this.swipeLayout.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded by this, like executeBindings and hasPendingBindings, so reads and writes of the flag do not interleave.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the lock is released, so scheduling the rebind does not hold this monitor.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no variables to apply, clearing the flag is the whole rebind.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells data binding that this binding does not use the variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }
}
