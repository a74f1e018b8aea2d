/*
 * Binds the settings layout to a SettingsViewModel. The toggle switch is visible only while the
 * biometric LiveData holds true, and its checked state follows the toggle LiveData. When the user
 * taps the switch, an inverse listener writes the new state back into that LiveData. A long of
 * dirty bits records which inputs changed: setters and LiveData callbacks set bits and request a
 * rebind. executeBindings then clears the bits under a lock and refreshes only the views those
 * bits affect.
 */
package com.pelvinex.pstr.setting.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.pelvinex.pstr.setting.BR;
import com.pelvinex.pstr.setting.IdRes;
import com.pelvinex.pstr.setting.main.ui.SettingsViewModel;

public class SettingsBindingImpl extends SettingsBinding {
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps view ids to their slots in the array that mapBindings builds. Slots 0 and 1, the root
     * layout and the switch, are not listed here; the constructor clears their tags after mapping.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    // Dirty flag bits: 1 biometric state, 2 toggle state, 4 view model, 8 everything.
    private long dirtyFlags;
    /**
     * Created in the constructor and attached to the switch only on a full rebind, when bit 8 is
     * set.
     */
    private InverseBindingListener switchListener;

    static {
        viewIds.put(IdRes.toolbar, 2);
        viewIds.put(IdRes.labelText, 3);
        viewIds.put(IdRes.regionSpinner, 4);
        viewIds.put(IdRes.actionButton, 5);
        viewIds.put(IdRes.titleText, 6);
        viewIds.put(IdRes.subtitleText, 7);
        viewIds.put(IdRes.versionText, 8);
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 is the number of binding slots, matching indexes 0 to 8 cast in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, INCLUDES, viewIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 is the biometric LiveData and field 1 the toggle LiveData,
        // matching the registrations in executeBindings.
        super(bindingComponent, root, 2, (ConstraintLayout) bindings[0], (TextView) bindings[6], (TextView) bindings[7], (Button) bindings[5], (Spinner) bindings[4], (TextView) bindings[3], (Switch) bindings[1], (Toolbar) bindings[2], (TextView) bindings[8]);
        // When the user flips the switch, its checked state is written into the view model's
        // toggle LiveData; with no view model or a null LiveData, the change is dropped.
        this.switchListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                boolean checked = SettingsBindingImpl.this.toggleSwitch.isChecked();
                SettingsViewModel viewModel = SettingsBindingImpl.this.viewModel;
                if (viewModel != null) {
                    MutableLiveData<Boolean> toggleState = viewModel.getToggleState();
                    if (toggleState != null) {
                        toggleState.setValue(checked);
                    }
                }
            }
        };
        // All bits stay set until invalidateAll below replaces them with 8. Every mask in
        // executeBindings includes 8, so the first bind refreshes every view.
        this.dirtyFlags = -1;
        // Tags used to find these views during mapping are cleared, then setRootTag tags the root
        // with this binding.
        this.rootLayout.setTag(null);
        this.toggleSwitch.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 alone already selects every branch of
            // executeBindings.
            this.dirtyFlags = 8;
        }
        requestRebind();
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
        // Only the viewModel variable is accepted; any other id returns false so the caller knows
        // it was not set here.
        if (BR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 for the biometric
        // LiveData and 1 for the toggle LiveData.
        switch (localFieldId) {
            case 0:
                return onChangeVisibilityLiveData((MutableLiveData) variable, variableId);
            case 1:
                return onChangeCheckedLiveData((MutableLiveData) variable, variableId);
            default:
                return false;
        }
    }

    private boolean onChangeVisibilityLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 1; the return value tells the framework
        // whether a rebind is needed.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCheckedLiveData(MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setViewModel(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 4 is in both masks 13 and 14, so a new view model makes executeBindings re-read
            // and re-register both LiveData.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        boolean biometryVisible;
        SettingsViewModel viewModel;
        boolean checked = false;
        int toggleVisibility;
        MutableLiveData<Boolean> toggleCheckedLiveData;
        Boolean value;
        // The bits are copied and cleared under the lock, so changes that arrive during binding
        // set fresh bits for the next pass instead of being lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        viewModel = this.viewModel;
        // 15 covers bits 1, 2, 4 and 8, which is every change that needs a LiveData read.
        if ((15 & j) != 0) {
            if ((13 & j) != 0) {
                MutableLiveData<Boolean> biometricVisibleLiveData = null;
                if (viewModel != null) {
                    biometricVisibleLiveData = viewModel.getBiometricState();
                }
                // Watches this LiveData as field 0, replacing any earlier one or dropping it when
                // null, so later changes reach onFieldChange.
                updateLiveDataRegistration(0, biometricVisibleLiveData);
                if (biometricVisibleLiveData != null) {
                    value = biometricVisibleLiveData.getValue();
                } else {
                    value = null;
                }
                // safeUnbox turns a null value into false, so a missing model or an unset LiveData
                // hides the switch.
                biometryVisible = ViewDataBinding.safeUnbox(value);
                if ((13 & j) != 0) {
                    if (biometryVisible) {
                        j |= 32;
                    } else {
                        j |= 16;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE.
                toggleVisibility = biometryVisible ? 0 : 8;
            } else {
                toggleVisibility = 0;
            }
            // 14 covers bits 2, 4 and 8.
            if ((14 & j) != 0) {
                toggleCheckedLiveData = null;
                if (viewModel != null) {
                    toggleCheckedLiveData = viewModel.getToggleState();
                }
                updateLiveDataRegistration(1, toggleCheckedLiveData);
                if (toggleCheckedLiveData != null) {
                    value = toggleCheckedLiveData.getValue();
                } else {
                    value = null;
                }
                checked = ViewDataBinding.safeUnbox(value);
            }
        } else {
            toggleVisibility = 0;
        }
        if ((14 & j) != 0) {
            // The same mask guarded the read above, so checked here is always the freshly read
            // value, never its false default.
            CompoundButtonBindingAdapter.setChecked(this.toggleSwitch, checked);
        }
        if ((13 & j) != 0) {
            // Mask 13 also guarded the visibility computation above, so this never applies the
            // fallback 0.
            this.toggleSwitch.setVisibility(toggleVisibility);
        }
        if ((8 & j) != 0) {
            // Listeners are attached only on a full rebind: no checked-change callback, only the
            // inverse listener that feeds the LiveData.
            CompoundButtonBindingAdapter.setListeners(this.toggleSwitch, null, this.switchListener);
        }
    }
}
