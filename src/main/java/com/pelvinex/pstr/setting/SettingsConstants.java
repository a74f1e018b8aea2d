/*
 * Named integer constants, zero and two, for the settings package.
 */
package com.pelvinex.pstr.setting;

public class SettingsConstants {
  public static final int VALUE_ZERO = 0;
  public static final int VALUE_TWO = 2;
}
