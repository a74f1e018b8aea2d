/*
 * Exposes the edit, delete and postpone menu icon drawable resource ids as constants.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class DrawableIds {
  /**
   * Each constant equals the matching R.drawable id.
   */
  public static final int ic_menu_delete = R.drawable.ic_menu_delete;
  public static final int ic_menu_edit = R.drawable.ic_menu_edit;
  public static final int ic_menu_postpone = R.drawable.ic_menu_postpone;
}
