/*
 * Gives callers typed references to every view of the merchant form layout, so they never have to
 * look views up themselves. inflate builds the tree from LayoutIds.merchantForm and passes its
 * root to bind. bind resolves 37 required views by id in a fixed order and hands them, with the
 * root, to the private constructor. The first id that is not found ends the lookup and becomes an
 * exception message, so an instance never holds a partial set of views. All fields are final and
 * are assigned once, in the constructor.
 */
package com.pelvinex.pstr.deployment.ui.form;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.CustomOptionalSpinner;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget.CustomSpinner;
import com.pelvinex.pstr.deployment.impl.producer.ui.photo.widget.PhotoGridGroup;
import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

public final class MerchantFormBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRootView. bind casts whatever
   * view it receives to ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final AppCompatImageView photoIcon;

  @NonNull
  public final ImageView photoPreview;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText surnameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final EditText phoneInput;

  @NonNull
  public final TextInputLayout nameLayout;

  @NonNull
  public final TextInputLayout surnameLayout;

  @NonNull
  public final RelativeLayout addressLayout;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final TextInputLayout phoneLayout;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputLayout zipLayout;

  @NonNull
  public final TextInputLayout countryLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextInputLayout categoryLayout;

  @NonNull
  public final AppCompatAutoCompleteTextView categoryAutoInput;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final EditText websiteInput;

  @NonNull
  public final AutoCompleteTextView mccInput;

  @NonNull
  public final EditText taxIdInput;

  @NonNull
  public final PhotoGridGroup photoGrid;

  @NonNull
  public final CustomSpinner typeSpinner;

  @NonNull
  public final CustomSpinner stateSpinner;

  @NonNull
  public final ConstraintLayout spinnerLayout;

  @NonNull
  public final CustomOptionalSpinner optionalSpinner;

  @NonNull
  public final CustomSpinner currencySpinner;

  @NonNull
  public final CustomSpinner regionSpinner;

  @NonNull
  public final Switch enabledSwitch;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so an instance can only come from bind or inflate, which pass only views that were
   * actually found. The argument order must match the call in bind exactly. Many parameters share
   * a type (seven EditText, eight TextInputLayout, four CustomSpinner), so two swapped arguments
   * would still compile and would silently bind the wrong views.
   */
  private MerchantFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton submitButton, @NonNull ImageView logoImage,
      @NonNull Button cancelButton, @NonNull ConstraintLayout headerLayout,
      @NonNull View headerDivider, @NonNull AppCompatImageView photoIcon,
      @NonNull ImageView photoPreview, @NonNull EditText nameInput,
      @NonNull EditText surnameInput, @NonNull EditText emailInput, @NonNull EditText phoneInput,
      @NonNull TextInputLayout nameLayout, @NonNull TextInputLayout surnameLayout,
      @NonNull RelativeLayout addressLayout, @NonNull TextInputLayout emailLayout,
      @NonNull TextInputLayout phoneLayout, @NonNull TextInputLayout cityLayout,
      @NonNull TextInputLayout zipLayout, @NonNull TextInputLayout countryLayout,
      @NonNull ConstraintLayout bodyLayout, @NonNull TextInputLayout categoryLayout,
      @NonNull AppCompatAutoCompleteTextView categoryAutoInput,
      @NonNull EditText descriptionInput, @NonNull EditText websiteInput,
      @NonNull AutoCompleteTextView mccInput, @NonNull EditText taxIdInput,
      @NonNull PhotoGridGroup photoGrid, @NonNull CustomSpinner typeSpinner,
      @NonNull CustomSpinner stateSpinner, @NonNull ConstraintLayout spinnerLayout,
      @NonNull CustomOptionalSpinner optionalSpinner, @NonNull CustomSpinner currencySpinner,
      @NonNull CustomSpinner regionSpinner, @NonNull Switch enabledSwitch,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.logoImage = logoImage;
    this.cancelButton = cancelButton;
    this.headerLayout = headerLayout;
    this.headerDivider = headerDivider;
    this.photoIcon = photoIcon;
    this.photoPreview = photoPreview;
    this.nameInput = nameInput;
    this.surnameInput = surnameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
    this.nameLayout = nameLayout;
    this.surnameLayout = surnameLayout;
    this.addressLayout = addressLayout;
    this.emailLayout = emailLayout;
    this.phoneLayout = phoneLayout;
    this.cityLayout = cityLayout;
    this.zipLayout = zipLayout;
    this.countryLayout = countryLayout;
    this.bodyLayout = bodyLayout;
    this.categoryLayout = categoryLayout;
    this.categoryAutoInput = categoryAutoInput;
    this.descriptionInput = descriptionInput;
    this.websiteInput = websiteInput;
    this.mccInput = mccInput;
    this.taxIdInput = taxIdInput;
    this.photoGrid = photoGrid;
    this.typeSpinner = typeSpinner;
    this.stateSpinner = stateSpinner;
    this.spinnerLayout = spinnerLayout;
    this.optionalSpinner = optionalSpinner;
    this.currencySpinner = currencySpinner;
    this.regionSpinner = regionSpinner;
    this.enabledSwitch = enabledSwitch;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.titleText = titleText;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout. When the binding
   * comes from inflate, this is the freshly inflated view, which is attached to a parent only if
   * that was requested.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Resolves each required view with findViewById, which searches the root and its descendants, in
   * the order the fields are declared. id is reassigned before every lookup, so after a break it
   * names exactly the view that failed. For example, if submitButton and logoImage are found but
   * cancelButton is not, id holds ViewIds.cancelButton and the message names that resource. A view
   * that is found but has another class throws ClassCastException at its assignment, not the
   * missing-view error.
   */
  @SuppressLint("ResourceType")
  @NonNull
  public static MerchantFormBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Every successful path returns from inside this block, so the code after it runs only after a
    // break.
    missingId: {
      id = ViewIds.submitButton;
      AppCompatButton submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.logoImage;
      ImageView logoImage = rootView.findViewById(id);
      if (logoImage == null) {
        break missingId;
      }

      id = ViewIds.cancelButton;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = ViewIds.headerLayout;
      ConstraintLayout headerLayout = rootView.findViewById(id);
      if (headerLayout == null) {
        break missingId;
      }

      id = ViewIds.headerDivider;
      View headerDivider = rootView.findViewById(id);
      if (headerDivider == null) {
        break missingId;
      }

      id = ViewIds.photoIcon;
      AppCompatImageView photoIcon = rootView.findViewById(id);
      if (photoIcon == null) {
        break missingId;
      }

      id = ViewIds.photoPreview;
      ImageView photoPreview = rootView.findViewById(id);
      if (photoPreview == null) {
        break missingId;
      }

      id = ViewIds.nameInput;
      EditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = ViewIds.surnameInput;
      EditText surnameInput = rootView.findViewById(id);
      if (surnameInput == null) {
        break missingId;
      }

      id = ViewIds.emailInput;
      EditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      id = ViewIds.phoneInput;
      EditText phoneInput = rootView.findViewById(id);
      if (phoneInput == null) {
        break missingId;
      }

      id = ViewIds.nameLayout;
      TextInputLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = ViewIds.surnameLayout;
      TextInputLayout surnameLayout = rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = ViewIds.addressLayout;
      RelativeLayout addressLayout = rootView.findViewById(id);
      if (addressLayout == null) {
        break missingId;
      }

      id = ViewIds.emailLayout;
      TextInputLayout emailLayout = rootView.findViewById(id);
      if (emailLayout == null) {
        break missingId;
      }

      id = ViewIds.phoneLayout;
      TextInputLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = ViewIds.cityLayout;
      TextInputLayout cityLayout = rootView.findViewById(id);
      if (cityLayout == null) {
        break missingId;
      }

      id = ViewIds.zipLayout;
      TextInputLayout zipLayout = rootView.findViewById(id);
      if (zipLayout == null) {
        break missingId;
      }

      id = ViewIds.countryLayout;
      TextInputLayout countryLayout = rootView.findViewById(id);
      if (countryLayout == null) {
        break missingId;
      }

      id = ViewIds.bodyLayout;
      ConstraintLayout bodyLayout = rootView.findViewById(id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = ViewIds.categoryLayout;
      TextInputLayout categoryLayout = rootView.findViewById(id);
      if (categoryLayout == null) {
        break missingId;
      }

      id = ViewIds.categoryAutoInput;
      AppCompatAutoCompleteTextView categoryAutoInput = rootView.findViewById(id);
      if (categoryAutoInput == null) {
        break missingId;
      }

      id = ViewIds.descriptionInput;
      EditText descriptionInput = rootView.findViewById(id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = ViewIds.websiteInput;
      EditText websiteInput = rootView.findViewById(id);
      if (websiteInput == null) {
        break missingId;
      }

      id = ViewIds.mccInput;
      AutoCompleteTextView mccInput = rootView.findViewById(id);
      if (mccInput == null) {
        break missingId;
      }

      id = ViewIds.taxIdInput;
      EditText taxIdInput = rootView.findViewById(id);
      if (taxIdInput == null) {
        break missingId;
      }

      // The grid is read from ViewIds.formPhotoGrid, while PhotoFormBinding reads its grid from
      // ViewIds.photoGrid. Renaming either id in a layout must be matched in the corresponding
      // bind.
      id = ViewIds.formPhotoGrid;
      PhotoGridGroup photoGrid = rootView.findViewById(id);
      if (photoGrid == null) {
        break missingId;
      }

      id = ViewIds.typeSpinner;
      CustomSpinner typeSpinner = rootView.findViewById(id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = ViewIds.stateSpinner;
      CustomSpinner stateSpinner = rootView.findViewById(id);
      if (stateSpinner == null) {
        break missingId;
      }

      id = ViewIds.spinnerLayout;
      ConstraintLayout spinnerLayout = rootView.findViewById(id);
      if (spinnerLayout == null) {
        break missingId;
      }

      id = ViewIds.optionalSpinner;
      CustomOptionalSpinner optionalSpinner = rootView.findViewById(id);
      if (optionalSpinner == null) {
        break missingId;
      }

      id = ViewIds.currencySpinner;
      CustomSpinner currencySpinner = rootView.findViewById(id);
      if (currencySpinner == null) {
        break missingId;
      }

      id = ViewIds.regionSpinner;
      CustomSpinner regionSpinner = rootView.findViewById(id);
      if (regionSpinner == null) {
        break missingId;
      }

      id = ViewIds.enabledSwitch;
      Switch enabledSwitch = rootView.findViewById(id);
      if (enabledSwitch == null) {
        break missingId;
      }

      // firstDivider is resolved from the shared ViewIds.divider id, the same id PhotoFormBinding
      // uses for its divider field, so here the field name and the id name do not line up.
      id = ViewIds.divider;
      View firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = ViewIds.secondDivider;
      View secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // titleText comes from ViewIds.formTitleText, not from ViewIds.titleText.
      id = ViewIds.formTitleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all 37 lookups returned non-null. The root cast is unchecked, so a root
      // of another layout type throws ClassCastException here rather than the missing-view error.
      return new MerchantFormBinding((ConstraintLayout) rootView, submitButton, logoImage,
          cancelButton, headerLayout, headerDivider, photoIcon, photoPreview, nameInput,
          surnameInput, emailInput, phoneInput, nameLayout, surnameLayout, addressLayout,
          emailLayout, phoneLayout, cityLayout, zipLayout, countryLayout, bodyLayout,
          categoryLayout, categoryAutoInput, descriptionInput, websiteInput, mccInput, taxIdInput,
          photoGrid, typeSpinner, stateSpinner, spinnerLayout, optionalSpinner, currencySpinner,
          regionSpinner, enabledSwitch, firstDivider, secondDivider, titleText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull contract of bind for every
    // caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MerchantFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.merchantForm, parent, false);
    // Attaching happens before bind. A missing view therefore throws after the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
