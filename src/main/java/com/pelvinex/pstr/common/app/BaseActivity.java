/*
 * Base activity that makes subclasses run in the app-wide locale. When the base context is
 * attached, the locale from AppContextHolder becomes the JVM default, and a context built with
 * that locale replaces the incoming one. Override configurations are then rebased on that
 * localized configuration, and only their uiMode is kept.
 */
package com.pelvinex.pstr.common.app;

import android.content.Context;
import android.content.res.Configuration;

import com.pelvinex.pstr.appholder.AppContextHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public class BaseActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Sets the locale on the context's resource configuration and derives a new context from it;
     * only the returned context is guaranteed to carry the locale.
     */
    private final Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        Intrinsics.checkNotNullExpressionValue(localizedContext, "context.createConfigurationContext(configuration)");
        return localizedContext;
    }

    protected final Context wrapContextWithLocale(Context context, Locale locale) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(locale, "locale");
        // Changing the default locale also affects Locale-dependent formatting done outside this
        // context.
        Locale.setDefault(locale);
        context = this.createLocalizedContext(context, locale);
        return context;
    }

    // Keeps the base configuration but preserves the requested uiMode.
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            // Copying the base configuration stops the override from replacing the locale set in
            // attachBaseContext.
            overrideConfiguration.setTo(this.getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        Locale locale = AppContextHolder.INSTANCE.getLocale();
        super.attachBaseContext(this.wrapContextWithLocale(newBase, locale));
    }
}
