/*
 * Enumerates the list-row menu actions, each bundling a label string id, an icon drawable id and a
 * background color id; declaration order fixes the order of the buttons in ListItemMenuGroup.
 */
package com.pelvinex.pstr.common.app;

import com.pelvinex.pstr.ids.ColorIds;
import com.pelvinex.pstr.ids.DrawableIds;
import com.pelvinex.pstr.ids.StringIds;

public enum MenuItemType {
    EDIT(StringIds.list_menu_edit, DrawableIds.ic_menu_edit, ColorIds.menu_edit_background),
    DELETE(StringIds.list_menu_delete, DrawableIds.ic_menu_delete, ColorIds.menu_delete_background),
    POSTPONE(StringIds.list_menu_postpone, DrawableIds.ic_menu_postpone, ColorIds.menu_postpone_background);

    private final int labelRes;
    private final int iconRes;
    private final int backgroundRes;

    private MenuItemType(int labelResId, int iconResId, int backgroundColorId) {
        this.labelRes = labelResId;
        this.iconRes = iconResId;
        this.backgroundRes = backgroundColorId;
    }

    /**
     * The returned id is a color resource, which the menu row passes to setBackgroundResource.
     */
    public final int getBackgroundRes() {
        return this.backgroundRes;
    }

    public final int getIconRes() {
        return this.iconRes;
    }
}
