package com.pelvinex.pstr.user.impl;

/**
 * The defined modes are 0 and 2. No value 1 is declared.
 */
public class UserModes {
    public static final int MODE_NONE = 0;
    public static final int MODE_LOGIN = 2;
}
