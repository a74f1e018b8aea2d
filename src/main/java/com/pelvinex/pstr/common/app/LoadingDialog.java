/*
 * Wraps a plain Dialog that shows the loading layout in a clear, undimmed window centred on the
 * screen and sized to the display. All setup happens in the constructor, so show and dismiss only
 * forward to the dialog.
 */
package com.pelvinex.pstr.common.app;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.pelvinex.pstr.ids.LayoutIds;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialog{
    private final Context context;
    private Dialog dialog;

    public LoadingDialog(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        LayoutInflater inflater = LayoutInflater.from(mContext);
        Display display = null;
        // Inflated with no parent, so the layout's own root params are dropped and the params
        // given to setContentView apply instead.
        View rootView = inflater.inflate(LayoutIds.dialog_loading, null);
        this.dialog = new Dialog(mContext);
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.setContentView(rootView, new LinearLayout.LayoutParams(-1, -1));
        }

        currentDialog = this.dialog;
        Window window = currentDialog == null ? null : currentDialog.getWindow();
        // No dimming and a transparent background behind the content.
        if (window != null) {
            window.clearFlags(2);
        }

        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // The attributes object is edited below and written back with setAttributes at the end,
        // which is what makes the new size take effect.
        WindowManager.LayoutParams params = window == null ? null : window.getAttributes();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }

        if (window != null) {
            WindowManager windowManager = window.getWindowManager();
            if (windowManager != null) {
                display = windowManager.getDefaultDisplay();
            }
        }

        // Stretch the dialog over the whole display.
        Point point = new Point();
        if (display != null) {
            display.getSize(point);
        }

        if (params != null) {
            params.height = point.y;
        }

        if (params != null) {
            params.width = point.x;
        }

        if (window != null) {
            window.setAttributes(params);
        }

    }

    /**
     * Both methods do nothing if the dialog field is null.
     */
    public final void dismiss() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    public final void show() {
        Dialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.show();
        }

    }
}
