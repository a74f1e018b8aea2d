/*
 * Exposes four layout resource ids (loading dialog, list menu item, toolbar content, web view
 * activity) as constants.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class LayoutIds {
  public static final int dialog_loading = R.layout.dialog_loading;
  public static final int list_menu_item = R.layout.list_menu_item;
  public static final int toolbar_content = R.layout.toolbar_content;
  public static final int web_view_activity = R.layout.web_view_activity;
}
