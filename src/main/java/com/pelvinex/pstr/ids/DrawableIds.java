package com.pelvinex.pstr.ids;

/**
 * Values pinned in res/values/public_core.xml, e.g. 0x7F07008A = 2131165322.
 */
public final class DrawableIds {
  public static final int drawableA = 2131165322;
  public static final int drawableB = 2131165330;
  public static final int drawableC = 2131165390;
}
