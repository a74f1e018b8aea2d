package com.pelvinex.pstr.appholder;

import android.content.Context;

/**
 * Hands out the application context for objects built outside an activity.
 */
public final class ConfigBootstrap {
    private ConfigBootstrap() {
    }

    public static Context getInstance() {
        return AppContextHolder.getApplication();
    }
}
