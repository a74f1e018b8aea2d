/*
 * Keeps the Application and Locale in static fields for the whole process. Each getter throws
 * UninitializedPropertyAccessException until its setter has run, and each setter rejects null, so
 * startup code must set both values before anything reads them.
 */
package com.pelvinex.pstr.appholder;

import android.app.Application;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class AppContextHolder {

    public static final AppContextHolder INSTANCE = new AppContextHolder();
    // Callers reach the static members through INSTANCE, through Companion and through the class.
    public static final AppContextHolder Companion = INSTANCE;
    public static Application application;
    public static Locale locale;

    private AppContextHolder() {
    }

    public static Application getApplication() {
        // Reads the field once into a local so the null check and the return see the same value.
        Application application2 = application;
        if (application2 != null) {
            return application2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("ctx");
        // The call above always throws; this line only meets Java's rule that the method must end
        // in a return or a throw.
        throw null;
    }

    public static Locale getLocale() {
        Locale locale2 = locale;
        if (locale2 != null) {
            return locale2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("locale");
        throw null;
    }

    public static void setApplication(Application application) {
        // Throws a NullPointerException on null, so the field is never reset to unset.
        Intrinsics.checkNotNullParameter(application, "<set-?>");
        AppContextHolder.application = application;
    }

    public static void setLocale(Locale locale) {
        Intrinsics.checkNotNullParameter(locale, "<set-?>");
        AppContextHolder.locale = locale;
    }
}
