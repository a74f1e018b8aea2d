/*
 * Holds one fixed resource id under the name miscResId.
 */
package com.pelvinex.pstr.setting;

public final class SettingsMiscIds {
    public static final int miscResId = 2131034174;
}
