package com.pelvinex.pstr.ids;

/**
 * Each value is the name's hex suffix, e.g. 0x7F110055 = 2131820629.
 */
public final class StyleIds {
  public static final int STYLE_7F110055 = 2131820629;
  public static final int STYLE_7F11005B = 2131820635;
  public static final int STYLE_7F1100EA = 2131820778;
}
