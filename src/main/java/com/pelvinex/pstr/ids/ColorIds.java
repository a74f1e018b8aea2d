package com.pelvinex.pstr.ids;

/**
 * Values pinned in res/values/public_core.xml, e.g. 0x7F05001D = 2131034141.
 */
public final class ColorIds {
  public static final int colorA = 2131034141;
  public static final int colorB = 2131034147;
  public static final int colorC = 2131034149;
}
