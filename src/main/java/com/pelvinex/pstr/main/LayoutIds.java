/*
 * Layout ids that the main module's binding mapper uses as keys; navListItem shares its value with
 * layoutFourth.
 */
package com.pelvinex.pstr.main;

public final class LayoutIds {
    public static final int activityMainLayout = 2131492894;
    public static final int homeListFragmentLayout = 2131492928;
    public static final int layoutFourth = 2131492961;
    public static final int layoutSecond = 2131492904;
    public static final int navListItem = layoutFourth;
}
