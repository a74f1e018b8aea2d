/*
 * Keeps one raw dimension resource id and gives it the readable name photoThumbnailSize for
 * callers.
 */
package com.pelvinex.pstr.ids.secondary;

public final class DimenIds {
  public static final int DIMEN_7F0601B8 = 2131100088;

  public static final int photoThumbnailSize = DIMEN_7F0601B8;
}
