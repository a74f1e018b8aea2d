/*
 * Picks the locale the app should use. A saved language and country from LocalePrefs win when both
 * are non-empty; otherwise the device's first locale is used and then saved. saveLocale stores a
 * chosen locale and applies it through LocaleConfig.
 */
package com.pelvinex.pstr.setting.prefs;

import android.content.Context;

import com.pelvinex.pstr.core.locale.LocaleConfig;

import app.locale.LocaleSource;

import java.util.List;
import java.util.Locale;

public final class LocaleResolver {
    private final LocaleSource deviceLocale;
    private final LocalePrefs settingsPref;

    public LocaleResolver(LocalePrefs settingsPref, LocaleSource deviceLocale) {
        this.settingsPref = settingsPref;
        this.deviceLocale = deviceLocale;
    }

    public final Locale resolveLocale(Context context) {
        CharSequence language = this.settingsPref.getLanguage();
        // Both parts must be non-empty; a saved language without a country falls through to the
        // device locale, which overwrites it.
        if (!(language == null || language.length() == 0)) {
            CharSequence country = this.settingsPref.getCountry();
            if (!(country == null || country.length() == 0)) {
                return new Locale(this.settingsPref.getLanguage(), this.settingsPref.getCountry());
            }
        }
        List<Locale> locales = this.deviceLocale.getLocales();
        Locale locale;
        // An empty list falls back to the single device locale. Either way the result is saved,
        // but a locale with an empty country, such as plain "en", falls through again on the next
        // call.
        if (locales.isEmpty()) {
            locale = this.deviceLocale.getLocale();
            this.settingsPref.setLanguage(locale.getLanguage());
            this.settingsPref.setCountry(locale.getCountry());
            return locale;
        }
        this.settingsPref.setLanguage(locales.get(0).getLanguage());
        this.settingsPref.setCountry(locales.get(0).getCountry());
        locale = locales.get(0);
        return locale;
    }

    public final void saveLocale(Locale locale) {
        this.settingsPref.setLanguage(locale.getLanguage());
        this.settingsPref.setCountry(locale.getCountry());
        // Unlike resolveLocale, this also applies the locale through LocaleConfig.
        LocaleConfig.Companion.setLocale(locale);
    }
}
