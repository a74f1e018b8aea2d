package com.pelvinex.pstr.ids;

/**
 * Each value is the name's hex suffix, e.g. 0x7F07008A = 2131165322.
 */
public final class DrawableIds {
  public static final int DRAWABLE_7F07008A = 2131165322;
  public static final int DRAWABLE_7F070092 = 2131165330;
  public static final int DRAWABLE_7F0700CE = 2131165390;
}
