package com.pelvinex.pstr.ids.secondary;

/**
 * Each value is the name's hex suffix, e.g. 0x7F070073 = 2131165299.
 */
public final class BoolIds {
  public static final int BOOL_7F070073 = 2131165299;
  public static final int BOOL_7F070074 = 2131165300;

  // ic_collapse and ic_expand: the toggle of a section shows ic_expand while the section is open
  // (it is about to collapse) and ic_collapse while it is closed.
  public static final int collapseIcon = BOOL_7F070073;
  public static final int expandIcon = BOOL_7F070074;
  public static final int toggleIconExpanded = BOOL_7F070073;
  public static final int toggleIconCollapsed = BOOL_7F070074;
}
