/*
 * Holds one color resource id as an integer constant.
 */
package com.pelvinex.pstr.user.impl;

public final class ColorRes {
    public static final int COLOR_RES = 2131034175;
}
