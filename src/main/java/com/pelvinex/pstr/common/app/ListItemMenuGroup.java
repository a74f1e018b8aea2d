/*
 * Horizontal row of menu buttons, one per MenuItemType, built once in the constructor and kept in
 * a map by type. Callers then choose which types are visible with setSupportMenuTypes, and attach
 * a click callback per type with setMenuClickListener. Both look items up in that map, so a type
 * with no built item is skipped.
 */
package com.pelvinex.pstr.common.app;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvinex.pstr.ids.DimenIds;
import com.pelvinex.pstr.ids.LayoutIds;
import com.pelvinex.pstr.ids.ViewIds;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class ListItemMenuGroup extends LinearLayout {
    /**
     * Insertion-ordered map, so iteration follows the enum's declaration order, which is also the
     * order the views are added.
     */
    private final Map<MenuItemType, View> menuItemViews = new LinkedHashMap<>();

    public ListItemMenuGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.addMenuItems(context);
    }

    private final void addMenuItems(Context context) {
        // With a null context no items are built, and later lookups by type find nothing.
        if (context != null) {
            this.setOrientation(HORIZONTAL);

            for (MenuItemType menuItemType : MenuItemType.values()) {
                // Inflated with attachToRoot false so the square layout params can be set before
                // addView attaches the item.
                View itemLayout = LayoutInflater.from(context).inflate(LayoutIds.list_menu_item, this, false);
                int itemSize = this.getResources().getDimensionPixelSize(DimenIds.list_menu_item_size);
                itemLayout.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
                itemLayout.setBackgroundResource(menuItemType.getBackgroundRes());
                TextView menuTitle = (TextView)itemLayout.findViewById(ViewIds.menu_title);
                ImageView menuIcon = (ImageView)itemLayout.findViewById(ViewIds.menu_icon);
                // The title shows the constant's name, for example DELETE, not a string resource.
                menuTitle.setText(menuItemType.name());
                menuIcon.setImageResource(menuItemType.getIconRes());
                Map<MenuItemType, View> views = this.menuItemViews;
                Intrinsics.checkNotNullExpressionValue(itemLayout, "menuItemLayout");
                views.put(menuItemType, itemLayout);
                this.addView(itemLayout);
            }

        }
    }

    private static final void invokeListener(Function1 listener, View view) {
        Intrinsics.checkNotNullParameter(listener, "$listener");
        Intrinsics.checkNotNullExpressionValue(view, "it");
        listener.invoke(view);
    }

    /**
     * Replaces any listener set earlier for that type; the Kotlin function receives the clicked
     * item view.
     */
    public final void setMenuClickListener(MenuItemType type, Function1<? super View, Unit> listener) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(listener, "listener");
        View menuItemView = this.menuItemViews.get(type);
        if (menuItemView != null) {
            menuItemView.setOnClickListener(view -> invokeListener(listener, view));
        }

    }

    // Hides every menu item, then shows only the given types.
    public final void setSupportMenuTypes(Collection<? extends MenuItemType> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // An empty list leaves all items hidden; repeated types are harmless.
        Iterator<View> iterator = this.menuItemViews.values().iterator();

        while(iterator.hasNext()) {
            View itemView = iterator.next();
            itemView.setVisibility(View.GONE);
        }

        for (MenuItemType menuItem : list) {
            View menuItemView = this.menuItemViews.get(menuItem);
            if (menuItemView != null) {
                menuItemView.setVisibility(View.VISIBLE);
            }
        }

    }
}
