/*
 * Binding for the empty overview row with no variables. It maps the root container and message
 * view and then tracks only a dirty flag. invalidateAll sets the flag and requests a rebind, and
 * executeBindings clears it without touching any view.
 */
package com.pelvinex.pstr.main.api.overview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.pelvinex.pstr.main.api.OverviewViewIds;

public class OverviewListItemEmptyBindingImpl extends OverviewListItemEmptyBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray includedIdMap = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until executeBindings sets the flag to 0; invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        includedIdMap.put(OverviewViewIds.messageView, 1);
    }

    public OverviewListItemEmptyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root container at 0 and messageView at 1, taken from includedIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, includedIdMap));
    }

    private OverviewListItemEmptyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        // Removes the layout tag matched during mapping before setRootTag ties the root to this
        // binding.
        this.emptyContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Same lock as executeBindings and hasPendingBindings, so the flag stays consistent across threads.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // The rebind is requested outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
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
        // Every variable id is declined, since the row binds no data.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No fields are observed, so there is never a change to report.
        return false;
    }
}
