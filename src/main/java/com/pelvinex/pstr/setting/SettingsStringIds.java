/*
 * Fixed string resource ids, with settingsTitle taken from the generated R.string.menu_settings
 * instead of a literal.
 */
package com.pelvinex.pstr.setting;

public final class SettingsStringIds {
    public static final int stringRes1 = 2131755008;
    public static final int stringRes2 = 2131755009;
    public static final int stringRes3 = 2131755010;
    public static final int settingsTitle = R.string.menu_settings;
}
