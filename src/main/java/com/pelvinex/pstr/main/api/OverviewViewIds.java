/*
 * Mirrors view ids from the main module's R, which is imported by name because this class sits in
 * a subpackage. A lookup with one of these ids returns null from findViewById unless the inflated
 * layout declares that id.
 */
package com.pelvinex.pstr.main.api;

import com.pelvinex.pstr.main.R;

/**
 * View ids of the overview list item layouts.
 */
public final class OverviewViewIds {
    public static final int menuGroup = R.id.menuGroup;
    public static final int actionContainer = R.id.actionContainer;
    public static final int detailView = R.id.detailView;
    public static final int titleView = R.id.titleView;
    public static final int contentContainer = R.id.contentContainer;
    public static final int subtitleView = R.id.subtitleView;
    public static final int valueView = R.id.valueView;
    public static final int footerView = R.id.footerView;
    public static final int messageView = R.id.messageView;
}
