/*
 * Exposes the list menu item size dimension resource id as a constant.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class DimenIds {
  public static final int list_menu_item_size = R.dimen.list_menu_item_size;
}
