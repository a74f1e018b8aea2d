/*
 * Fills a dialog view: it looks up the title, message and two button views by id, sets their texts
 * and attaches click listeners. The constructor ignores its context, so one binder can bind any
 * number of views.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.ui;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.pelvinex.pstr.deployment.api.DeploymentIds;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDialogBinder {
   public CustomDialogBinder(Context context) {
   }

   public final void bindDialogContent(View v, String title, String message, String positiveText, String negativeText, android.view.View.OnClickListener positiveButtonListener, android.view.View.OnClickListener negativeButtonListener) {
      Intrinsics.checkNotNullParameter(v, "v");
      TextView custTitle = (TextView)v.findViewById(DeploymentIds.tv_custom_dialog_title);
      // Each lookup throws if the view lacks that id, and the message names the missing view.
      Intrinsics.checkNotNullExpressionValue(custTitle, "v.findViewById(R.id.tv_custom_dialog_title)");
      TextView customMessage = (TextView)v.findViewById(DeploymentIds.tv_custom_message);
      Intrinsics.checkNotNullExpressionValue(customMessage, "v.findViewById(R.id.tv_custom_message)");
      Button tvPositiveBtn = (Button)v.findViewById(DeploymentIds.btn_custom_dialog_positive);
      Intrinsics.checkNotNullExpressionValue(tvPositiveBtn, "v.findViewById(R.id.btn_custom_dialog_positive)");
      Button tvNegativeBtn = (Button)v.findViewById(DeploymentIds.btn_custom_dialog_negative);
      Intrinsics.checkNotNullExpressionValue(tvNegativeBtn, "v.findViewById(R.id.btn_custom_dialog_negative)");
      tvPositiveBtn.setText(positiveText);
      tvNegativeBtn.setText(negativeText);
      custTitle.setText(title);
      customMessage.setText(message);
      // A null positive listener leaves the button shown but clears any earlier click listener.
      tvPositiveBtn.setOnClickListener(positiveButtonListener);
      // A null negative listener hides the negative button. The positive listener
      // is always set as given.
      if (negativeButtonListener == null) {
         // Visibility is only ever set to GONE here, so a view reused after a null negative
         // listener keeps that button hidden.
         tvNegativeBtn.setVisibility(View.GONE);
      } else {
         tvNegativeBtn.setOnClickListener(negativeButtonListener);
      }

   }
}
