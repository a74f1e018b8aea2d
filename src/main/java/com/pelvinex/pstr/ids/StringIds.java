/*
 * Re-exports the delete, edit and postpone labels of the list menu as string resource ids for
 * other packages.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class StringIds {
  public static final int list_menu_delete = R.string.list_menu_delete;
  public static final int list_menu_edit = R.string.list_menu_edit;
  public static final int list_menu_postpone = R.string.list_menu_postpone;
}
