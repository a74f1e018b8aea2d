package com.pelvinex.pstr.common.app;

import com.pelvinex.pstr.ids.ColorIds;
import com.pelvinex.pstr.ids.DrawableIds;
import com.pelvinex.pstr.ids.StyleIds;

public enum MenuItemType {
    EDIT(StyleIds.styleB, DrawableIds.drawableB, ColorIds.colorA),
    DELETE(StyleIds.styleA, DrawableIds.drawableA, ColorIds.colorB),
    POSTPONE(StyleIds.styleC, DrawableIds.drawableC, ColorIds.colorC);

    private final int labelRes;
    private final int iconRes;
    private final int backgroundRes;

    private MenuItemType(int labelResId, int iconResId, int backgroundColorId) {
        this.labelRes = labelResId;
        this.iconRes = iconResId;
        this.backgroundRes = backgroundColorId;
    }

    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
