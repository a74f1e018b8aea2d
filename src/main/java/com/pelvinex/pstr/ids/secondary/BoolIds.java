package com.pelvinex.pstr.ids.secondary;

/**
 * Each value is the name's hex suffix, e.g. 0x7F070073 = 2131165299.
 */
public final class BoolIds {
  public static final int BOOL_7F070073 = 2131165299;
  public static final int BOOL_7F070074 = 2131165300;
}
