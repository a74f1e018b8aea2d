/*
 * Gives R.layout.login_activity one name that the binding mapper in this package reads.
 */
package com.pelvinex.pstr.user.impl;

public final class LayoutRes {
    public static final int LOGIN_ACTIVITY = R.layout.login_activity;
}
