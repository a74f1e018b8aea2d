/*
 * Looks up the fixed set of child views of the deployment form layout and holds them as fields, so
 * screens reach them without repeated findViewById calls. inflate creates the layout from
 * LayoutIds.deploymentForm and hands the root to bind. bind searches the given root for each id in
 * turn and builds the object only when every view is found. A missing view stops binding with a
 * NullPointerException that names the resource, and a root that is not a ConstraintLayout fails
 * the final cast.
 */
package com.pelvinex.pstr.deployment.ui.form;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvinex.dme.infrastructure.uikit.autocomplete.InstantAutoComplete;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

/**
 * View binding for the deployment form layout.
 */
public final class DeploymentFormBinding {
    /**
     * Root view that was passed to bind, kept here after being cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Each public field is set once by the private constructor, and bind throws before
     * construction if any lookup returned null, so none of these fields is ever null.
     */
    public final ImageView logoView;

    public final TextInputLayout nameLayout;

    public final LinearLayout detailsContainer;

    public final AutoCompleteTextView autoCompleteField;

    public final InstantAutoComplete instantSearchField;

    public final TextInputLayout searchLayout;

    public final Switch enabledSwitch;

    public final ConstraintLayout sectionOne;

    public final ImageView photoView;

    public final ConstraintLayout sectionTwo;

    public final TextView captionText;

    public final View footerView;

    /**
     * The constructor is private so that bind is the only way to build an instance, which
     * guarantees every argument was checked.
     */
    private DeploymentFormBinding(ConstraintLayout rootView,
                                  ImageView logoView,
                                  TextInputLayout nameLayout,
                                  LinearLayout detailsContainer,
                                  AutoCompleteTextView autoCompleteField,
                                  InstantAutoComplete instantSearchField,
                                  TextInputLayout searchLayout,
                                  Switch enabledSwitch,
                                  ConstraintLayout sectionOne,
                                  ImageView photoView,
                                  ConstraintLayout sectionTwo,
                                  TextView captionText,
                                  View footerView) {
        this.rootView = rootView;
        this.logoView = logoView;
        this.nameLayout = nameLayout;
        this.detailsContainer = detailsContainer;
        this.autoCompleteField = autoCompleteField;
        this.instantSearchField = instantSearchField;
        this.searchLayout = searchLayout;
        this.enabledSwitch = enabledSwitch;
        this.sectionOne = sectionOne;
        this.photoView = photoView;
        this.sectionTwo = sectionTwo;
        this.captionText = captionText;
        this.footerView = footerView;
    }

    /**
     * findViewById searches the given view and all its descendants. The checks run in field order
     * and stop at the first missing view.
     */
    public static DeploymentFormBinding bind(View view) {
        // The single id variable is reassigned before each lookup, so when a check fails,
        // missingView receives exactly the id that was not found.
        int id = ViewIds.logoView;
        ImageView logoView = view.findViewById(id);
        if (logoView == null) {
            throw missingView(view, id);
        }
        id = ViewIds.nameLayout;
        TextInputLayout nameLayout = view.findViewById(id);
        if (nameLayout == null) {
            throw missingView(view, id);
        }
        id = ViewIds.detailsContainer;
        LinearLayout detailsContainer = view.findViewById(id);
        if (detailsContainer == null) {
            throw missingView(view, id);
        }
        id = ViewIds.autoCompleteField;
        AutoCompleteTextView autoCompleteField = view.findViewById(id);
        if (autoCompleteField == null) {
            throw missingView(view, id);
        }
        id = ViewIds.instantSearchField;
        InstantAutoComplete instantSearchField = view.findViewById(id);
        if (instantSearchField == null) {
            throw missingView(view, id);
        }
        id = ViewIds.searchLayout;
        TextInputLayout searchLayout = view.findViewById(id);
        if (searchLayout == null) {
            throw missingView(view, id);
        }
        id = ViewIds.enabledSwitch;
        Switch enabledSwitch = view.findViewById(id);
        if (enabledSwitch == null) {
            throw missingView(view, id);
        }
        id = ViewIds.sectionOne;
        ConstraintLayout sectionOne = view.findViewById(id);
        if (sectionOne == null) {
            throw missingView(view, id);
        }
        id = ViewIds.photoView;
        ImageView photoView = view.findViewById(id);
        if (photoView == null) {
            throw missingView(view, id);
        }
        id = ViewIds.sectionTwo;
        ConstraintLayout sectionTwo = view.findViewById(id);
        if (sectionTwo == null) {
            throw missingView(view, id);
        }
        id = ViewIds.captionText;
        TextView captionText = view.findViewById(id);
        if (captionText == null) {
            throw missingView(view, id);
        }
        id = ViewIds.footerView;
        View footerView = view.findViewById(id);
        if (footerView == null) {
            throw missingView(view, id);
        }
        // The cast happens only after all lookups succeed, so a wrong root type surfaces as a
        // ClassCastException rather than the NullPointerException used for missing children.
        return new DeploymentFormBinding((ConstraintLayout) view,
                logoView,
                nameLayout,
                detailsContainer,
                autoCompleteField,
                instantSearchField,
                searchLayout,
                enabledSwitch,
                sectionOne,
                photoView,
                sectionTwo,
                captionText,
                footerView);
    }

    public static DeploymentFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout root itself; passing
        // true would return the parent instead, which bind would then try to cast. The parent is
        // still used to build the root's layout params.
        View root = inflater.inflate(LayoutIds.deploymentForm, parent, false);
        // Adding the view manually gives the same attached result. With a null parent and
        // attachToParent true, this throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the exception instead of throwing it, so each call site writes throw and the
     * compiler sees that path end. getResourceName throws Resources.NotFoundException if the id
     * has no resource name.
     */
    private static NullPointerException missingView(View view, int id) {
        String resourceName = view.getResources().getResourceName(id);
        return new NullPointerException("Missing required view with ID: " + resourceName);
    }
}
