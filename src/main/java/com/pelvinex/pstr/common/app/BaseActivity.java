package com.pelvinex.pstr.common.app;

import android.content.Context;
import android.content.res.Configuration;

import com.pelvinex.pstr.appholder.AppContextHolder;

import f.e0.d.k_2;

import java.util.Locale;

public class BaseActivity extends androidx.appcompat.app.e_2 {

    private final Context createLocalizedContext(Context context, Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Context localizedContext = context.createConfigurationContext(configuration);
        k_2.d(localizedContext, "context.createConfigurationContext(configuration)");
        return localizedContext;
    }

    protected final Context wrapContextWithLocale(Context context, Locale locale) {
        k_2.e(context, "context");
        k_2.e(locale, "locale");
        Locale.setDefault(locale);
        context = this.createLocalizedContext(context, locale);
        return context;
    }

    // Keeps the base configuration but preserves the requested uiMode.
    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(this.getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }

        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        k_2.e(newBase, "newBase");
        Locale locale = AppContextHolder.INSTANCE.getLocale();
        super.attachBaseContext(this.wrapContextWithLocale(newBase, locale));
    }
}
