/*
 * Builds an alert dialog for editing a merchant outlet's address and postcode, and reports the
 * edited values through a two-argument callback. The factory inflates an OutletEditView, pre-fills
 * both fields and wires the dialog buttons. Once the dialog is shown, the OK button is rebound so
 * that a click first checks that the address is not blank. A valid click passes the address and
 * postcode text to the listener and dismisses the dialog; otherwise the view's alert label is made
 * visible and the dialog stays open. The postcode is passed through unchecked, so it may be empty.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.StringResources;
import com.pelvinex.pstr.ids.secondary.ViewIds;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OutletDialogs {

    /**
     * Single shared factory; its constructor is private, so callers reach createDialog through
     * this instance.
     */
    public static final OutletDialogFactory factory = new OutletDialogFactory();

    public static final class OutletDialogFactory {
        private OutletDialogFactory() { }

        public final AlertDialog createDialog(
                Context context,
                String address,
                String postcode,
                Function2<? super String, ? super String, Unit> listener) {
            Intrinsics.checkNotNullParameter( context, "context");
            Intrinsics.checkNotNullParameter( address, "address");
            Intrinsics.checkNotNullParameter( postcode, "postcode");
            Intrinsics.checkNotNullParameter( listener, "listener");
            // The edit view is created per call, so each dialog has its own fields; the same
            // instance is captured by the show listener and read when OK is clicked.
            OutletEditView eo = new OutletEditView(context);
            eo.getAddressEt().setText(address);
            eo.getPostcodeEt().setText(postcode);

            // Cancel dismisses explicitly, while OK only gets a placeholder here because its real
            // handler can be attached only after the dialog is on screen.
            AlertDialog di =
                    new AlertDialog.Builder(context)
                            .setTitle(StringResources.merchantOutlet)
                            .setView(eo)
                            .setPositiveButton(android.R.string.ok, (dialog, which)->onPositiveNoOp(dialog, which))
                            .setNegativeButton(android.R.string.cancel,(dialog,which)->onNegativeClicked(dialog,which))
                            .create();
            // getButton returns the button only after the dialog has been shown, which is why the
            // click handler is bound from the show listener rather than in the builder.
            di.setOnShowListener((dialog)->bindPositiveListener(di,eo,listener,dialog));
            return di;
        }
    }
    // The real positive action is bound on show, so the dialog is not dismissed while the address is empty
    private static final void onPositiveNoOp(DialogInterface dialog, int which) { }
    private static final void onNegativeClicked(DialogInterface dialog, int which){
        dialog.dismiss();
    }
    private static final void bindPositiveListener(AlertDialog di,
                                                   OutletEditView eo,
                                                   Function2<?super String,?super String,Unit>  listener,
                                                   DialogInterface dialog){
            Intrinsics.checkNotNullParameter(di, "$di");
            Intrinsics.checkNotNullParameter(eo, "$eo");
            Intrinsics.checkNotNullParameter(listener, "$listener");
            // Setting the listener on the button itself replaces the dialog's default handling, so
            // a click no longer dismisses automatically; dismissal happens only in onPositiveClick
            // after the check.
            di.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(
                            (v)->onPositiveClick(eo,listener,di,v));
    }
    private static final void onPositiveClick(OutletEditView eo, Function2 listener, AlertDialog di, View v) {
        Intrinsics.checkNotNullParameter(eo, "$eo");
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullParameter(di, "$di");
        // Example: an address of "  " counts as blank, so the alert shows and the listener is not
        // called; "12 High St" with an empty postcode calls the listener with ("12 High St", "").
        if (eo.isAddressFilled()) {
            listener.invoke( eo.getAddressEt().getText().toString(),  eo.getPostcodeEt().getText().toString());
            di.dismiss();
        } else {
            eo.showAlert();
        }
    }


    public static final class OutletEditView extends ConstraintLayout {
        public OutletEditView(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context,"context");
            // Inflation attaches the layout to this view and stores the three child views; every
            // getter depends on it having run.
            inflateViews(context);
        }

        private void inflateViews(Context context) {
            View root = View.inflate(context, LayoutIds.outletEditLayout, this);
            EditText eAddr = root.findViewById(ViewIds.outletEditAddressEt);
            Intrinsics.checkNotNullExpressionValue(eAddr, "root.findViewById(R.id.outlet_edit_address_et)");
            setAddressEt(eAddr);
            EditText ePcode = root.findViewById(ViewIds.outletEditPostcodeEt);
            Intrinsics.checkNotNullExpressionValue(ePcode, "root.findViewById(R.id.outlet_edit_postcode_et)");
            setPostcodeEt(ePcode);
            TextView tvAlert = root.findViewById(ViewIds.outletEditAlert);
            Intrinsics.checkNotNullExpressionValue(tvAlert, "root.findViewById(R.id.outlet_edit_alert)");
            setAlertLabel(tvAlert);
        }

        /**
         * Filled once by inflateViews in the constructor; the getters throw an
         * uninitialized-property exception if a field is read while still null.
         */
        public EditText addressEt;
        public EditText postcodeEt;
        public TextView alertLabel;

        public final EditText getAddressEt() {
            EditText text = addressEt;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("addressEt");
            }
            return text;
        }

        public final void setAddressEt(EditText  text) {
            Intrinsics.checkNotNullParameter(text,"<set-?>");
            addressEt = text;
        }

        public final EditText getPostcodeEt() {
            EditText text = postcodeEt;
            if (text == null) {
                Intrinsics.throwUninitializedPropertyAccessException("postcodeEt");
            }
            return text;
        }

        public final void setPostcodeEt(EditText  text) {
            Intrinsics.checkNotNullParameter(text, "<set-?>");
            postcodeEt = text;
        }

        public final TextView getAlertLabel() {
            TextView view = alertLabel;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertLabel");
            }
            return view;
        }

        public final void setAlertLabel(TextView  view) {
            Intrinsics.checkNotNullParameter(view, "<set-?>");
            alertLabel = view;
        }

        public final boolean isAddressFilled() {
            Editable input = getAddressEt().getText();
            // A null Editable, or text made only of whitespace, counts as not filled.
            return !(input == null || StringsKt.isBlank(input));
        }

        public final void showAlert() {
            // Nothing hides the label again, so once shown it stays visible for the life of this
            // view.
            getAlertLabel().setVisibility(View.VISIBLE);
        }
    }
}
