/*
 * Exposes three menu background colour resource ids as constants in a stable class.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class ColorIds {
  /**
   * Each constant equals the matching R.color id.
   */
  public static final int menu_edit_background = R.color.menu_edit_background;
  public static final int menu_delete_background = R.color.menu_delete_background;
  public static final int menu_postpone_background = R.color.menu_postpone_background;
}
