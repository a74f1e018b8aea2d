/*
 * Each field copies an R.id value of this module, so findViewById or a binding lookup with it
 * finds that view in whichever layout is inflated.
 */
package com.pelvinex.pstr.setting;

/**
 * View ids of the settings screen.
 */
public final class IdRes {
    public static final int toolbar = R.id.toolbar;
    public static final int labelText = R.id.labelText;
    public static final int regionSpinner = R.id.regionSpinner;
    public static final int actionButton = R.id.actionButton;
    public static final int titleText = R.id.titleText;
    public static final int subtitleText = R.id.subtitleText;
    public static final int versionText = R.id.versionText;
}
