/*
 * Binds the photo form layout. inflate builds LayoutIds.photoForm, and bind resolves eleven
 * required views by id before handing them to the private constructor. Several fields reuse ids
 * that MerchantFormBinding also binds, under other names: leadImage comes from logoImage,
 * firstLayout from headerLayout and secondImage from photoPreview. Ids are resolved only within
 * the given root, so this reuse does not mix the two layouts. As in the other bindings, the first
 * missing view ends binding with an exception naming its resource.
 */
package com.pelvinex.pstr.deployment.ui.form;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

public final class PhotoFormBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView leadImage;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final PhotoGridGroup photoGrid;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final AutoCompleteTextView categoryInput;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final LinearLayout buttonBar;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView titleText;

  /**
   * Only bind calls this, after every lookup has succeeded. leadImage and secondImage share the
   * ImageView type, and firstLayout and secondLayout share ConstraintLayout, so swapping either
   * pair in the call would compile unnoticed.
   */
  private PhotoFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton,
      @NonNull ImageView leadImage, @NonNull ConstraintLayout firstLayout,
      @NonNull ConstraintLayout secondLayout, @NonNull PhotoGridGroup photoGrid,
      @NonNull ImageView secondImage, @NonNull AutoCompleteTextView categoryInput,
      @NonNull TextInputLayout inputLayout, @NonNull LinearLayout buttonBar,
      @NonNull View divider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.leadImage = leadImage;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.photoGrid = photoGrid;
    this.secondImage = secondImage;
    this.categoryInput = categoryInput;
    this.inputLayout = inputLayout;
    this.buttonBar = buttonBar;
    this.divider = divider;
    this.titleText = titleText;
  }

  /**
   * id is set before each lookup, so a null result breaks out with id naming that view. For
   * example, a layout lacking the button bar passes the first eight lookups and reports the
   * resource name of ViewIds.buttonBar.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static PhotoFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.actionButton;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView leadImage = rootView.findViewById(id);
      if (leadImage == null) {
        break missingId;
      }

      // firstLayout is read from ViewIds.headerLayout; the field name does not follow the id.
      id = ViewIds.headerLayout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.secondLayout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      // Uses ViewIds.photoGrid, while MerchantFormBinding reads its grid from
      // ViewIds.formPhotoGrid.
      id = ViewIds.photoGrid;
      PhotoGridGroup photoGrid = rootView.findViewById(id);
      if (photoGrid == null) {
        break missingId;
      }

      id = ViewIds.photoPreview;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.categoryInput;
      AutoCompleteTextView categoryInput = rootView.findViewById(id);
      if (categoryInput == null) {
        break missingId;
      }

      id = ViewIds.inputLayout;
      TextInputLayout inputLayout = rootView.findViewById(id);
      if (inputLayout == null) {
        break missingId;
      }

      id = ViewIds.buttonBar;
      LinearLayout buttonBar = rootView.findViewById(id);
      if (buttonBar == null) {
        break missingId;
      }

      id = ViewIds.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PhotoFormBinding((ConstraintLayout) rootView, actionButton, leadImage,
          firstLayout, secondLayout, photoGrid, secondImage, categoryInput, inputLayout, buttonBar,
          divider, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Only the three-argument form exists in this class. parent may be null only when attachToParent
   * is false. A bind that fails after attaching leaves the root already added to parent.
   */
  @NonNull
  public static PhotoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.photoForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
