package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * View ids of the shared layouts: the toolbar content, the list menu item and the web view.
 */
public final class ViewIds {
  public static final int btn_back = R.id.btn_back;
  public static final int tool_bar_title = R.id.tool_bar_title;
  public static final int tool_bar_text_button = R.id.tool_bar_text_button;
  public static final int menu_title = R.id.menu_title;
  public static final int menu_icon = R.id.menu_icon;
  public static final int toolbar = R.id.toolbar;
  public static final int web_view = R.id.web_view;
}
