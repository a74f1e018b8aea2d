/*
 * Re-exports colour resources under several aliases: five names point to default_text_color, two
 * to text_hint and two to toolbar_title_text. Callers using any alias of a colour get the same
 * resource.
 */
package com.pelvinex.pstr.ids.secondary;

import com.pelvinex.pstr.R;

/**
 * Text colours of the deployment screens: item text, hints and toolbar titles.
 */
public final class ColorResources {
  public static final int default_text_color = R.color.default_text_color;
  public static final int defaultTextColor = R.color.default_text_color;
  public static final int titleDefault = R.color.default_text_color;
  public static final int itemTextColor = R.color.default_text_color;
  public static final int dropDownTextColor = R.color.default_text_color;
  public static final int hintDefault = R.color.text_hint;
  public static final int hintTextColor = R.color.text_hint;
  public static final int toolbar_title = R.color.toolbar_title_text;
  public static final int toolbar_title_text = R.color.toolbar_title_text;
}
