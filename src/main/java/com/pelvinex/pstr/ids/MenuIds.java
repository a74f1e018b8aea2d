package com.pelvinex.pstr.ids;

/**
 * Each value is the name's hex suffix, e.g. 0x7F080001 = 2131230721.
 */
public final class MenuIds {
  public static final int MENU_7F080000 = 2131230720;
  public static final int MENU_7F080001 = 2131230721;
  public static final int MENU_7F080002 = 2131230722;
}
