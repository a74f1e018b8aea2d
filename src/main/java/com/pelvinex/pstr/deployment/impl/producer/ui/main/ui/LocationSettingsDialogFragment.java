/*
 * Shows an alert dialog that offers to open the system location settings. onCreateDialog inflates
 * a custom layout, applies the regular font and wires two buttons. The positive button starts the
 * location-source settings screen from the hosting activity, and the negative button dismisses the
 * dialog.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.pelvinex.pstr.common.app.FontManager;
import com.pelvinex.pstr.deployment.api.DeploymentLayoutIds;
import com.pelvinex.pstr.deployment.api.StringIds;

import kotlin.jvm.internal.Intrinsics;

public final class LocationSettingsDialogFragment extends DialogFragment {
   /**
    * Static helper that takes the fragment as a parameter; the positive-button lambda passes it
    * in.
    */
   private static final void openLocationSettings(LocationSettingsDialogFragment fragment, DialogInterface di, int i) {
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intent intent = new Intent("android.settings.LOCATION_SOURCE_SETTINGS");
      Activity activity = fragment.getActivity();
      // Throws if the fragment is no longer attached to an activity when the button is clicked.
      Intrinsics.checkNotNull(activity);
      activity.startActivity(intent);
   }

   private static final void dismissDialog(DialogInterface di, int i) {
      di.dismiss();
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      FragmentActivity fragmentActivity = this.getActivity();
      Intrinsics.checkNotNull(fragmentActivity);
      AlertDialog.Builder builder = new AlertDialog.Builder(fragmentActivity);
      Activity activity = this.getActivity();
      Intrinsics.checkNotNull(activity);
      // Inflated with no parent, so the dialog attaches the view later through setView.
      View view = activity.getLayoutInflater().inflate(DeploymentLayoutIds.locationSettingsDialog, (ViewGroup) null);
      // The font helper for children needs a ViewGroup, so a root that is a single view gets the
      // single-view variant.
      if (view instanceof ViewGroup) {
         FontManager.applyRegularFontToChildren((ViewGroup)view);
      } else {
         FontManager.applyRegularFont(view);
      }

      LocationSettingsDialogFragment fragment = this;
      builder.setView(view).setPositiveButton(StringIds.goToSettings, (di, i) -> openLocationSettings(fragment, di, i))
              .setNegativeButton(StringIds.cancel, (di, i) -> dismissDialog(di, i));
      AlertDialog dialog = builder.create();
      Intrinsics.checkNotNullExpressionValue(dialog, "builder.create()");
      return dialog;
   }
}
