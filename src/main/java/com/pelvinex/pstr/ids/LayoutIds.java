package com.pelvinex.pstr.ids;

/**
 * Values pinned in res/values/public_core.xml, e.g. 0x7F0C003C = 2131492924.
 */
public final class LayoutIds {
  public static final int layoutA = 2131492924;
  public static final int layoutB = 2131492929;
  public static final int layoutC = 2131492999;
  public static final int layoutD = 2131493006;
}
