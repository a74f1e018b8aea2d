/*
 * Holds a raw menu resource id and a readable name for it.
 */
package com.pelvinex.pstr.ids.secondary;

public final class MenuIds {
  public static final int MENU_7F0D0000 = 2131558400;

  /**
   * Same value as MENU_7F0D0000.
   */
  public static final int create_deployment_menu = MENU_7F0D0000;
}
