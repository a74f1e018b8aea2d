/*
 * Layout ids that this package's binding mapper uses as keys.
 */
package com.pelvinex.pstr.main.api;

public final class OverviewResourceIds {
    public static final int overviewListItemEmptyLayout = 2131492970;
    public static final int overviewListItemLayout = 2131492969;
}
