/*
 * Binds a login view model's LiveData to the login screen's views and copies the typed username
 * and password back into it. Each observed value has its own dirty bit, set by the onChange
 * handlers. setViewModel adds bit 32 and invalidateAll sets bit 64. requestRebind asks the base
 * class to schedule executeBindings, which takes and clears the bits under the lock, re-reads only
 * the LiveData whose mask matches, re-registers it in its slot and writes the values to the views.
 * The slot numbers passed to updateLiveDataRegistration are the same ids that onFieldChange routes
 * on.
 */
package com.pelvinex.pstr.user.impl.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvinex.dme.infrastructure.uikit.dialog.LoadingView;
import com.pelvinex.pstr.user.impl.BR;
import com.pelvinex.pstr.user.impl.LoginViewIds;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

public class LoginBindingImpl extends LoginBinding {
    /**
     * The layout has no included layouts, so mapBindings finds every view itself.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to the binding array slots 8 to 14. The views in slots 0 to 7 have no entry
     * here, and they are the ones whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-rebind bits: 1 loading, 2 fingerprint-enabled, 4 password, 8 remember-me, 16
     * username, 32 view model replaced, 64 full refresh. After construction they are changed only
     * inside synchronized(this).
     */
    private long dirtyFlags;
    /**
     * Copies what the user types into the username field back into the view model's username
     * LiveData; with no view model or a null LiveData, the text is dropped.
     */
    private InverseBindingListener usernameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.usernameInput);
            if (LoginBindingImpl.this.viewModel != null) {
                MutableLiveData<String> username = LoginBindingImpl.this.viewModel.getUsername();
                if (username != null) {
                    username.setValue(value);
                }
            }
        }
    };
    /**
     * The same write-back for the password field, using the password LiveData.
     */
    private InverseBindingListener passwordListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String value = TextViewBindingAdapter.getTextString(LoginBindingImpl.this.passwordInput);
            if (LoginBindingImpl.this.viewModel != null) {
                MutableLiveData<String> password = LoginBindingImpl.this.viewModel.getPassword();
                if (password != null) {
                    password.setValue(value);
                }
            }
        }
    };

    static {
        // The second argument is the slot in the bindings array, and the private constructor casts
        // each slot to the view type it expects, so a slot and its cast must stay in step.
        sViewsWithIds.put(LoginViewIds.contentLayout, 8);
        sViewsWithIds.put(LoginViewIds.guidelineTop, 9);
        sViewsWithIds.put(LoginViewIds.guidelineEnd, 10);
        sViewsWithIds.put(LoginViewIds.guidelineStart, 11);
        sViewsWithIds.put(LoginViewIds.backIcon, 12);
        sViewsWithIds.put(LoginViewIds.titleText, 13);
        sViewsWithIds.put(LoginViewIds.usernameLayout, 14);
    }

    /**
     * Finds all 15 views of the inflated layout in one pass and hands the resulting array to the
     * private constructor.
     */
    public LoginBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    private LoginBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is the root ScrollView. The 5 passed to the base class is the number of LiveData
        // slots, 0 to 4, that executeBindings registers.
        super(bindingComponent, view, 5, (Guideline) bindings[11], (Guideline) bindings[10], (Guideline) bindings[9], (ConstraintLayout) bindings[8], (AppCompatTextView) bindings[13], (AppCompatImageView) bindings[4], (AppCompatTextView) bindings[5], (LoadingView) bindings[7], (AppCompatImageView) bindings[12], (AppCompatTextView) bindings[6], (TextInputEditText) bindings[2], (TextInputLayout) bindings[14], (AppCompatButton) bindings[3], (TextInputEditText) bindings[1], (ScrollView) bindings[0]);
        // This value is replaced by invalidateAll below, which leaves only bit 64 set.
        this.dirtyFlags = -1;
        this.forgotPasswordLink.setTag(null);
        this.closeIcon.setTag(null);
        this.loadingView.setTag(null);
        this.errorText.setTag(null);
        this.usernameInput.setTag(null);
        this.loginButton.setTag(null);
        this.passwordInput.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(view);
        // Sets bit 64 and requests the first rebind, so every view is written and both text
        // watchers are attached.
        invalidateAll();
    }

    /**
     * Remember-me changes mark bit 8, which executeBindings uses for the error text's visibility.
     */
    private boolean onChangeViewModelErrorVisible(MutableLiveData<Boolean> field, int fieldId) {
        // Only a change reported with BR._all marks this field dirty, and returning
        // true asks the base class for a rebind. The other onChange handlers follow the same rule,
        // each with its own bit.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags | 8;
            this.dirtyFlags = flags;
        }
        return true;
    }

    /**
     * Bit 1 drives the enabled state of seven views and the loading view's visibility.
     */
    private boolean onChangeViewModelLoading(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags | 1;
            this.dirtyFlags = flags;
        }
        return true;
    }

    /**
     * Bit 4 refreshes only the password text.
     */
    private boolean onChangeViewModelPassword(MutableLiveData<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags | 4;
            this.dirtyFlags = flags;
        }
        return true;
    }

    /**
     * Bit 2 refreshes only the close icon's visibility.
     */
    private boolean onChangeViewModelShowIcon(MutableLiveData<Boolean> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags | 2;
            this.dirtyFlags = flags;
        }
        return true;
    }

    /**
     * Bit 16 refreshes only the username text.
     */
    private boolean onChangeViewModelUsername(MutableLiveData<String> field, int fieldId) {
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            long flags = this.dirtyFlags | 16;
            this.dirtyFlags = flags;
        }
        return true;
    }

    // Bit 64 marks every binding for a full refresh.
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR: 64 is part of every mask that
            // executeBindings checks, so it covers any narrower bits that were pending.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    /**
     * Example: the loading LiveData changes, so dirty is 1. Then 1 & 127 and 1 & 97 are nonzero
     * while 98, 100, 104 and 112 all give zero, so only loading is re-read and only the enabled
     * states and the loading view are written.
     */
    @Override
    protected void executeBindings() {
        long dirty;
        // Reading and clearing the bits in one locked step means a change that arrives during the
        // rebind sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A null view model leaves every LiveData null, which unregisters that slot and yields
        // false or null values.
        LoginViewModel loginViewModel = this.viewModel;
        int loadingVisibility;
        String username;
        String password;
        int errorVisibility;
        int iconVisibility;
        boolean enabled;
        if ((127 & dirty) != 0) {
            // 97 is 64 | 32 | 1: a full refresh, a new view model or a loading change.
            long loadingDirty = dirty & 97;
            // Starts as gone (8) and becomes visible (0) only when the remember-me value is true.
            errorVisibility = 8;
            if (loadingDirty != 0) {
                LiveData liveData = null;
                if (loginViewModel != null) {
                    liveData = loginViewModel.getLoading();
                }
                // Slot 0 must match the id that onFieldChange sends to onChangeViewModelLoading;
                // registering also moves the observer when a new view model brings a different
                // LiveData.
                updateLiveDataRegistration(0, liveData);
                // safeUnbox turns a missing or null value into false.
                boolean loading = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (loadingDirty != 0) {
                    dirty |= loading ? 4096 : 2048;
                }
                // Example: loading true gives visibility 0 (visible) and enabled false, which
                // disables the inputs, links and button written below.
                loadingVisibility = loading ? 0 : 8;
                enabled = ViewDataBinding.safeUnbox(!loading);
            } else {
                // These defaults never reach a view, because the views are written under the same
                // 97 mask, which was zero here.
                loadingVisibility = 0;
                enabled = false;
            }
            // 98 adds bit 2, and the fingerprint-enabled value decides whether the close icon is
            // shown.
            long showIconDirty = dirty & 98;
            if (showIconDirty != 0) {
                LiveData liveData = null;
                if (loginViewModel != null) {
                    liveData = loginViewModel.getFingerprintEnabled();
                }
                updateLiveDataRegistration(1, liveData);
                boolean showIcon = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (showIconDirty != 0) {
                    dirty |= showIcon ? 1024 : 512;
                }
                iconVisibility = showIcon ? 0 : 8;
            } else {
                iconVisibility = 0;
            }
            // 100 adds bit 4 for the password text.
            if ((dirty & 100) != 0) {
                LiveData liveData = null;
                if (loginViewModel != null) {
                    liveData = loginViewModel.getPassword();
                }
                updateLiveDataRegistration(2, liveData);
                password = liveData != null ? (String) liveData.getValue() : null;
            } else {
                password = null;
            }
            // 104 adds bit 8, and the error text's visibility follows the remember-me value read
            // below.
            long errorDirty = dirty & 104;
            if (errorDirty != 0) {
                LiveData liveData = null;
                if (loginViewModel != null) {
                    liveData = loginViewModel.getRememberMe();
                }
                updateLiveDataRegistration(3, liveData);
                boolean errorVisible = ViewDataBinding.safeUnbox(liveData != null ? (Boolean) liveData.getValue() : null);
                if (errorDirty != 0) {
                    dirty |= errorVisible ? 256 : 128;
                }
                if (errorVisible) {
                    errorVisibility = 0;
                }
            } else {
                errorVisibility = 0;
            }
            // 112 adds bit 16 for the username text.
            if ((dirty & 112) != 0) {
                LiveData liveData = null;
                if (loginViewModel != null) {
                    liveData = loginViewModel.getUsername();
                }
                updateLiveDataRegistration(4, liveData);
                username = liveData != null ? (String) liveData.getValue() : null;
            } else {
                username = null;
            }
        } else {
            // Nothing observed is dirty, so none of the view writes below run and these values are
            // placeholders.
            username = null;
            loadingVisibility = 0;
            enabled = false;
            iconVisibility = 0;
            errorVisibility = 0;
            password = null;
        }
        // Seven views share one enabled flag, so a loading change enables or disables all of them
        // together.
        if ((dirty & 97) != 0) {
            this.forgotPasswordLink.setEnabled(enabled);
            this.closeIcon.setEnabled(enabled);
            this.loadingView.setVisibility(loadingVisibility);
            this.errorText.setEnabled(enabled);
            this.usernameInput.setEnabled(enabled);
            this.loginButton.setEnabled(enabled);
            this.passwordInput.setEnabled(enabled);
        }
        if ((dirty & 98) != 0) {
            this.closeIcon.setVisibility(iconVisibility);
        }
        if ((dirty & 104) != 0) {
            this.errorText.setVisibility(errorVisibility);
        }
        if ((112 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.usernameInput, username);
        }
        // Attached only when bit 64 is set; from then on, typing reaches the view model through
        // the two inverse listeners.
        if ((dirty & 64) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.usernameInput, null, null, null, this.usernameListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null, this.passwordListener);
        }
        // setText skips the write when the text is unchanged, so a value that the listener has
        // just copied back does not loop into another change.
        if ((100 & dirty) != 0) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }
    }

    /**
     * True while any dirty bit is still waiting for executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    /**
     * Sends a LiveData change, by its registration slot, to the handler that sets that slot's bit;
     * an unknown slot reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeViewModelShowIcon((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeViewModelPassword((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 3) {
            return onChangeViewModelErrorVisible((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 4) {
            return false;
        }
        return onChangeViewModelUsername((MutableLiveData) object, fieldId);
    }

    /**
     * Only the viewModel variable is accepted; any other id returns false, telling the caller it
     * was not set here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != BR.viewModel) {
            return false;
        }
        setViewModel((LoginViewModel) variable);
        return true;
    }

    /**
     * Stores the model before raising bit 32 so the rebind reads the new one. Because 32 is in
     * every mask, all five LiveData are re-read and re-registered, and a null model unregisters
     * them.
     */
    @Override
    public void setViewModel(LoginViewModel loginViewModel) {
        this.viewModel = loginViewModel;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
