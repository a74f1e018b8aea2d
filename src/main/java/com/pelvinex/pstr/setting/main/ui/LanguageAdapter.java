/*
 * Array adapter that builds each row through the base ArrayAdapter and then applies the app's
 * regular font. It covers both the collapsed spinner view and the rows of the open drop-down list.
 */
package com.pelvinex.pstr.setting.main.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.pelvinex.pstr.common.app.FontManager;

import java.util.List;

public class LanguageAdapter<T> extends ArrayAdapter<T> {
    private List<T> items;

    public LanguageAdapter(Context context, int i, List<T> list) {
        super(context, i, list);
        this.items = list;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        // The parent group is passed to applyRegularFontToChildren before the new row is built, so
        // rows already attached to the list are styled too.
        FontManager.applyRegularFontToChildren(viewGroup);
        View dropDownView = super.getDropDownView(i, view, viewGroup);
        FontManager.applyRegularFont(dropDownView);
        return dropDownView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View view2 = super.getView(i, view, viewGroup);
        FontManager.applyRegularFont(view2);
        return view2;
    }
}
