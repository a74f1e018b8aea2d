/*
 * Keeps raw style resource ids as numeric constants and gives two of them readable names for the
 * hint text's normal and error looks.
 */
package com.pelvinex.pstr.ids.secondary;

public final class StyleIds {
  public static final int STYLE_7F120107 = 2131886343;
  public static final int STYLE_7F120108 = 2131886344;
  public static final int STYLE_7F12014E = 2131886414;

  // The hint text appearances HintText and HintTextError.
  public static final int hintNormal = STYLE_7F120107;
  public static final int hintError = STYLE_7F120108;
}
