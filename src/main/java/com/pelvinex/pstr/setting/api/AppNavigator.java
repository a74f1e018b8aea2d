/*
 * Declares the app-level actions a settings screen can ask for: update checks, locale lookup, and
 * opening the terms or settings screens.
 */
package com.pelvinex.pstr.setting.api;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

public interface AppNavigator {
    void checkForUpdate(Activity activity);

    Locale getLocale(Context context);

    void openTerms(Activity activity);

    void openSettings(Activity activity);
}
