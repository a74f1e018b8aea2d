package com.pelvinex.pstr.ids.secondary;

/**
 * Each value is the name's hex suffix, e.g. 0x7F070073 = 2131165299.
 */
public final class DrawableIds {
  public static final int DRAWABLE_7F070073 = 2131165299;
  public static final int DRAWABLE_7F070074 = 2131165300;

  // ic_collapse and ic_expand: a closed section's toggle shows ic_expand and an open one's
  // ic_collapse, as each click picks the icon from the state before it flips the section.
  public static final int collapseIcon = DRAWABLE_7F070073;
  public static final int expandIcon = DRAWABLE_7F070074;
  public static final int toggleIconExpanded = DRAWABLE_7F070073;
  public static final int toggleIconCollapsed = DRAWABLE_7F070074;
}
