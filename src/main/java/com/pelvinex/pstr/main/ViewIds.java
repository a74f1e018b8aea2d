package com.pelvinex.pstr.main;

/**
 * View ids of the drawer row layout (nav_list_item).
 */
public final class ViewIds {
    public static final int ivNavItem = R.id.iv_nav_item;
    public static final int navItemTitle = R.id.nav_item_title;
}
