/*
 * Bottom-sheet fingerprint dialog used by the pre-P flow: the constructor applies the style
 * resource, inflates the layout resource and caches its icon, text and button views, and the
 * setters then write caller text into those cached views. Clicking the negative button only
 * dismisses the sheet, so the dismiss listener installed by the owner decides what that dismissal
 * means.
 */
package app.biometric.auth.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.biometric.res.DialogIds;
import app.biometric.res.LayoutIds;
import app.biometric.res.StyleIds;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintDialog extends BottomSheetDialog implements View.OnClickListener {
    private ImageView appIcon;
    private Button negativeButton;
    private TextView statusView;
    private TextView subtitleView;
    private TextView titleView;
    private TextView descriptionView;

    /**
     * Must run before any setter, because the view fields stay null until the lookups here; the
     * constructor guarantees that order.
     */
    private final void initViews() {
        View contentView = this.getLayoutInflater().inflate(LayoutIds.layoutId, null);
        this.setContentView(contentView);
        View buttonView = this.findViewById(DialogIds.negativeButtonId);
        this.negativeButton = (Button) buttonView;
        // A layout without the negative button id fails here with an exception rather than later
        // on click.
        Intrinsics.checkNotNull(this.negativeButton);
        this.negativeButton.setOnClickListener((View.OnClickListener) this);
        this.appIcon = (ImageView) this.findViewById(DialogIds.appIconId);
        this.titleView = (TextView) this.findViewById(DialogIds.titleId);
        this.statusView = (TextView) this.findViewById(DialogIds.statusId);
        this.subtitleView = (TextView) this.findViewById(DialogIds.subtitleId);
        this.descriptionView = (TextView) this.findViewById(DialogIds.descriptionId);
        this.loadAppIcon();
    }

    /**
     * Looks up this app's own icon through the package manager; any exception, including a missing
     * icon view, is printed, and the icon view keeps whatever the layout gave it.
     */
    private final void loadAppIcon() {
        try {
            Drawable appIconDrawable = this.getContext().getPackageManager().getApplicationIcon(this.getContext().getPackageName());
            Intrinsics.checkNotNullExpressionValue(appIconDrawable, "context.packageManager.getApplicationIcon(context.packageName)");
            ImageView iconView = this.appIcon;
            Intrinsics.checkNotNull(iconView);
            iconView.setImageDrawable(appIconDrawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Each setter throws if its view id was absent from the inflated layout.
     */
    public final void setTitleText(String text) {
        TextView view = this.titleView;
        Intrinsics.checkNotNull(view);
        view.setText(text);
    }

    public final void setStatusText(String text) {
        TextView view = this.statusView;
        Intrinsics.checkNotNull(view);
        view.setText(text);
    }

    public final void setSubtitleText(String text) {
        TextView view = this.subtitleView;
        Intrinsics.checkNotNull(view);
        view.setText(text);
    }

    public final void setDescriptionText(String text) {
        TextView view = this.descriptionView;
        Intrinsics.checkNotNull(view);
        view.setText(text);
    }

    public final void setNegativeButtonText(String text) {
        Button button = this.negativeButton;
        Intrinsics.checkNotNull(button);
        button.setText(text);
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Dismissal fires the owner's OnDismissListener, which in FingerprintV23Proxy cancels
        // scanning and reports onCancelled.
        this.dismiss();
    }

    public FingerprintDialog(@NonNull Context context) {
        super(context, StyleIds.styleId);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initViews();
    }
}
