package com.pelvinex.pstr.user.impl;

/**
 * Ids of the login_activity views that LoginBindingImpl finds by id rather than by binding tag.
 */
public final class LoginViewIds {
    public static final int contentLayout = R.id.contentLayout;
    public static final int guidelineTop = R.id.guidelineTop;
    public static final int guidelineEnd = R.id.guidelineEnd;
    public static final int guidelineStart = R.id.guidelineStart;
    public static final int backIcon = R.id.backIcon;
    public static final int titleText = R.id.titleText;
    public static final int usernameLayout = R.id.usernameLayout;
}
