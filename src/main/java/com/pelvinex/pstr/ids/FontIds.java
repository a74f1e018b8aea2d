/*
 * Re-exports the regular, bold and medium font resource ids for code outside the app package.
 */
package com.pelvinex.pstr.ids;

import com.pelvinex.pstr.R;

/**
 * Pinned in res/values/public_core.xml.
 */
public final class FontIds {
  public static final int font_regular = R.font.font_regular;
  public static final int font_bold = R.font.font_bold;
  public static final int font_medium = R.font.font_medium;
}
