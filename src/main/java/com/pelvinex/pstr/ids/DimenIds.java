package com.pelvinex.pstr.ids;

/**
 * Value pinned in res/values/public_core.xml: 0x7F0600F0 = 2131099888.
 */
public final class DimenIds {
  public static final int dimenA = 2131099888;
}
