package com.pelvinex.pstr.ids;

/**
 * Values pinned in res/values/public_core.xml, e.g. 0x7F080001 = 2131230721.
 */
public final class MenuIds {
  public static final int menuA = 2131230720;
  public static final int menuB = 2131230721;
  public static final int menuC = 2131230722;
}
