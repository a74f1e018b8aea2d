package com.pelvinex.pstr.ids;

/**
 * Each value is the name's hex suffix, e.g. 0x7F05001D = 2131034141.
 */
public final class ColorIds {
  public static final int COLOR_7F05001D = 2131034141;
  public static final int COLOR_7F050023 = 2131034147;
  public static final int COLOR_7F050025 = 2131034149;
}
