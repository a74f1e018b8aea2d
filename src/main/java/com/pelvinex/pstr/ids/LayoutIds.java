package com.pelvinex.pstr.ids;

/**
 * Each value is the name's hex suffix, e.g. 0x7F0C003C = 2131492924.
 */
public final class LayoutIds {
  public static final int LAYOUT_7F0C003C = 2131492924;
  public static final int LAYOUT_7F0C0041 = 2131492929;
  public static final int LAYOUT_7F0C0087 = 2131492999;
  public static final int LAYOUT_7F0C008E = 2131493006;
}
