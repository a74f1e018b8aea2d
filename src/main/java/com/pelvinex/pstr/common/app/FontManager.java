package com.pelvinex.pstr.common.app;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvinex.pstr.ids.MenuIds;

public class FontManager {
    private static Typeface regularFont;
    private static Typeface mediumFont;
    private static Typeface boldFont;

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

    public static void loadFonts(Context context) {
        regularFont = androidx.core.content.d.f_2.b(context, MenuIds.menuA);
        mediumFont = androidx.core.content.d.f_2.b(context, MenuIds.menuC);
        boldFont = androidx.core.content.d.f_2.b(context, MenuIds.menuB);
    }
}
