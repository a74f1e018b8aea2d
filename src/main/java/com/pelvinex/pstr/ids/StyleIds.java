package com.pelvinex.pstr.ids;

/**
 * Values pinned in res/values/public_core.xml, e.g. 0x7F110055 = 2131820629.
 */
public final class StyleIds {
  public static final int styleA = 2131820629;
  public static final int styleB = 2131820635;
  public static final int styleC = 2131820778;
}
