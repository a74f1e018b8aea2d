/*
 * Toolbar that inflates its own content layout with a back button, a title and a text button, and
 * exposes those three views for callers to configure. The back button finishes the hosting
 * activity when the toolbar was created with an Activity context. The String title overload writes
 * straight to the inflated title view.
 */
package com.pelvinex.pstr.common.app;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelvinex.pstr.ids.LayoutIds;
import com.pelvinex.pstr.ids.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizedToolbar extends Toolbar {
    private ImageView startButton;
    private TextView titleView;
    private TextView endButton;

    public CustomizedToolbar(Context context, AttributeSet attributeSet) {
        // Passes 4 as the mask: 4 & 2 is 0, so attributeSet is kept, while 4 & 4 is non-zero, so
        // the style argument falls back to 0.
        this(context, attributeSet, 0, 4, null);
    }
    public CustomizedToolbar(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet,i);
        // Attaching to this toolbar lets the lookups below find the inflated views; a missing id
        // fails the null check with an exception.
        LayoutInflater.from(context).inflate(LayoutIds.toolbar_content, this);
        View foundView = findViewById(ViewIds.btn_back);
        Intrinsics.checkNotNullExpressionValue(foundView,"findViewById(R.id.btn_back)");
        this.startButton = (ImageView)foundView;
        foundView = findViewById(ViewIds.tool_bar_title);
        Intrinsics.checkNotNullExpressionValue(foundView,"findViewById(R.id.tool_bar_title)");
        this.titleView = (TextView)foundView;
        foundView = findViewById(ViewIds.tool_bar_text_button);
        Intrinsics.checkNotNullExpressionValue(foundView,"findViewById(R.id.tool_bar_text_button)");
        this.endButton = (TextView)foundView;
        this.startButton.setOnClickListener(view -> finishHostActivity(context, view));
    }

    // Bits of i2 mark which trailing arguments fall back to their defaults.
    public CustomizedToolbar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    private static final void finishHostActivity(Context context, View it) {
        Intrinsics.checkNotNullParameter(context,"$context");
        // A context that is not an Activity itself, such as a wrapper around one, leaves the back
        // button doing nothing.
        if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

    public final TextView getEndButton() {
        return this.endButton;
    }

    public final ImageView getStartButton() {
        return this.startButton;
    }

    public final TextView getTitleView() {
        return this.titleView;
    }

    /**
     * These setters only swap the stored reference; they neither add the view to the toolbar nor
     * move the back-button listener.
     */
    public final void setEndButton(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.endButton = textView;
    }

    public final void setStartButton(ImageView imageView) {
        Intrinsics.checkNotNullParameter(imageView, "<set-?>");
        this.startButton = imageView;
    }

    public final void setTitle(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.titleView = textView;
    }

    /**
     * A String argument resolves to this overload rather than Toolbar's CharSequence title, so it
     * updates the custom title view and not the toolbar's built-in title.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.titleView.setText(title);
    }
}
