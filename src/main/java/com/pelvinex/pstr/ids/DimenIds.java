package com.pelvinex.pstr.ids;

/**
 * Value equals the name's hex suffix: 0x7F0600F0 = 2131099888.
 */
public final class DimenIds {
  public static final int DIMEN_7F0600F0 = 2131099888;
}
