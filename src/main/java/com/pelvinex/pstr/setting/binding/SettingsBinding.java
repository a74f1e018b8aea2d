/*
 * Base binding for the settings screen layout. It holds final references to the layout's views,
 * which a generated subclass hands in once, plus the view model that the subclass binds to those
 * views.
 */
package com.pelvinex.pstr.setting.binding;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pelvinex.pstr.setting.main.ui.SettingsViewModel;

public abstract class SettingsBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView labelText;
    public final Spinner regionSpinner;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    /**
     * Not final: the subclass's setViewModel assigns it, executeBindings reads it, and the
     * switch's inverse listener writes back through it.
     */
    protected SettingsViewModel viewModel;
    public final Switch toggleSwitch;
    public final Toolbar toolbar;
    public final TextView titleText;
    public final TextView versionText;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; SettingsBindingImpl
     * passes 2, one for each LiveData it observes.
     */
    protected SettingsBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView titleText, TextView subtitleText, Button actionButton, Spinner regionSpinner, TextView labelText, Switch toggleSwitch, Toolbar toolbar, TextView versionText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionButton = actionButton;
        this.regionSpinner = regionSpinner;
        this.labelText = labelText;
        this.toggleSwitch = toggleSwitch;
        this.toolbar = toolbar;
        this.versionText = versionText;
    }

    /**
     * The implementation stores the model and schedules a rebind; a null model is accepted and
     * leaves the switch hidden and unchecked.
     */
    public abstract void setViewModel(SettingsViewModel viewModel);
}
