/*
 * Fixed layout resource ids, with settingsActivity and languageItem as aliases of layoutRes2 and
 * layoutRes3.
 */
package com.pelvinex.pstr.setting;

public final class SettingsLayoutIds {
    public static final int layoutRes1 = 2131492897;
    public static final int layoutRes2 = 2131492979;
    public static final int layoutRes3 = 2131492982;
    public static final int settingsActivity = layoutRes2;
    public static final int languageItem = layoutRes3;
}
