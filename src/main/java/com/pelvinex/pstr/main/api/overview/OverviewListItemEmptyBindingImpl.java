package com.pelvinex.pstr.main.api.overview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d_2;

import com.pelvinex.pstr.main.api.OverviewViewIds;

public class OverviewListItemEmptyBindingImpl extends OverviewListItemEmptyBinding {
    private static final ViewDataBinding.j_2 includedLayouts = null;
    private static final SparseIntArray includedIdMap = new SparseIntArray();
    /**
     * -1 keeps t true until m sets the flag to 0; markDirty sets it to 1.
     */
    private long dirtyFlags = -1;

    static {
        // Index 1 is messageView and index 0 goes to emptyContainer, hence size 2 below.
        includedIdMap.put(OverviewViewIds.messageView, 1);
    }

    public OverviewListItemEmptyBindingImpl(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.w(bindingComponent, root, 2, includedLayouts, includedIdMap));
    }

    private OverviewListItemEmptyBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (RelativeLayout) bindings[0]);
        this.emptyContainer.setTag(null);
        E(root);
        markDirty();
    }

    public void markDirty() {
        // Same lock as m and t, so the flag stays consistent across threads.
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        B();
    }

    @Override
    protected void m() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean t() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean x(int localFieldId, Object obj, int fieldId) {
        // Always false, matching a local field count of 0.
        return false;
    }
}
