/*
 * Holds three app typefaces in static fields and applies them to view trees. loadFonts must run
 * before the apply methods, because until then the fields are null. The apply methods recurse: a
 * text view gets the font directly, and a view group has the same method applied to each child, so
 * one call on a root reaches every text view below it.
 */
package com.pelvinex.pstr.common.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvinex.pstr.ids.FontIds;

public class FontManager {
    private static Typeface regularFont;
    // Public so Kotlin callers can read FontManager.mediumFont.
    public static Typeface mediumFont;
    private static Typeface boldFont;

    /**
     * Only direct children are visited here; deeper levels are reached through applyRegularFont
     * recursing on nested groups.
     */
    public static void applyRegularFontToChildren(ViewGroup root) {
        int i = 0;

        for(int count = root.getChildCount(); i < count; ++i) {
            View child = root.getChildAt(i);
            applyRegularFont(child);
        }

    }

    public static void applyMediumFontToChildren(ViewGroup root) {
        int i = 0;

        for(int count = root.getChildCount(); i < count; ++i) {
            View child = root.getChildAt(i);
            applyMediumFont(child);
        }

    }

    public static void applyRegularFont(View view) {
        // TextView is checked first, so buttons, edit texts and check boxes, all TextView
        // subclasses, take this first branch.
        if (view instanceof TextView) {
            ((TextView)view).setTypeface(regularFont);
        } else if (view instanceof Button) {
            ((Button)view).setTypeface(regularFont);
        } else if (view instanceof EditText) {
            ((EditText)view).setTypeface(regularFont);
        } else if (view instanceof ViewGroup) {
            applyRegularFontToChildren((ViewGroup)view);
        } else if (view instanceof CheckBox) {
            ((CheckBox)view).setTypeface(regularFont);
        }

    }

    public static void applyMediumFont(View view) {
        if (view instanceof TextView) {
            ((TextView)view).setTypeface(mediumFont);
        } else if (view instanceof Button) {
            ((Button)view).setTypeface(mediumFont);
        } else if (view instanceof EditText) {
            ((EditText)view).setTypeface(mediumFont);
        } else if (view instanceof ViewGroup) {
            applyMediumFontToChildren((ViewGroup)view);
        } else if (view instanceof CheckBox) {
            ((CheckBox)view).setTypeface(mediumFont);
        }

    }

    public static Typeface getBoldFont() {
        return boldFont;
    }

    public static Typeface getMediumFont() {
        return mediumFont;
    }

    // The highlight font of list rows is the medium font.
    public static void applyHighlightFont(View view) {
        applyMediumFont(view);
    }

    /**
     * Returns the medium font, the same object as getMediumFont and the public field.
     */
    public static Typeface getTypeface() {
        return mediumFont;
    }

    public static void loadFonts(Context context) {
        // Each call replaces the previous typefaces; views already styled keep the ones they were
        // given.
        regularFont = androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.font_regular);
        mediumFont = androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.font_medium);
        boldFont = androidx.core.content.res.ResourcesCompat.getFont(context, FontIds.font_bold);
    }
}
