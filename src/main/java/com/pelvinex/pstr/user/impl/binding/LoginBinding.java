/*
 * Abstract data binding base for the login screen, holding direct references to the screen's views
 * and to the LoginViewModel they are bound to. A subclass such as LoginBindingImpl finds the views
 * and passes them to the constructor. It also implements setViewModel, which stores the model and
 * schedules a rebind. getViewModel returns whatever model was last set, or null before any has
 * been set.
 */
package com.pelvinex.pstr.user.impl.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvinex.dme.infrastructure.uikit.dialog.LoadingView;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

public abstract class LoginBinding extends ViewDataBinding {
    public final AppCompatImageView backIcon;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView errorText;
    public final AppCompatTextView forgotPasswordLink;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final LoadingView loadingView;
    public final AppCompatButton loginButton;
    public final TextInputEditText passwordInput;
    public final ScrollView scrollView;
    /**
     * Protected so that the subclass's bindings and inverse listeners can read it directly; it is
     * null until setViewModel runs.
     */
    protected LoginViewModel viewModel;
    public final AppCompatTextView titleText;
    public final TextInputEditText usernameInput;
    public final TextInputLayout usernameLayout;

    /**
     * The parameters arrive in a different order from the field declarations, so a caller must
     * match them by position and type. localFieldCount tells the base class how many observed
     * values the subclass registers.
     */
    protected LoginBinding(Object bindingComponent, View root, int localFieldCount, Guideline guidelineStart, Guideline guidelineEnd, Guideline guidelineTop, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatImageView closeIcon, AppCompatTextView forgotPasswordLink, LoadingView loadingView, AppCompatImageView backIcon, AppCompatTextView errorText, TextInputEditText usernameInput, TextInputLayout usernameLayout, AppCompatButton loginButton, TextInputEditText passwordInput, ScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.guidelineTop = guidelineTop;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.closeIcon = closeIcon;
        this.forgotPasswordLink = forgotPasswordLink;
        this.loadingView = loadingView;
        this.backIcon = backIcon;
        this.errorText = errorText;
        this.usernameInput = usernameInput;
        this.usernameLayout = usernameLayout;
        this.loginButton = loginButton;
        this.passwordInput = passwordInput;
        this.scrollView = scrollView;
    }

    public LoginViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Implementations must store the model and mark the bindings dirty so that every view is
     * refreshed from it.
     */
    public abstract void setViewModel(LoginViewModel loginViewModel);
}
