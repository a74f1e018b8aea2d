/*
 * Collects string attributes for analytics events into one Bundle. On build, it adds a Language
 * attribute naming the app locale's language. putAttr skips null values and returns the builder
 * for chaining.
 */
package com.pelvinex.pstr.iokit.impl;

import android.os.Bundle;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.iokit.api.EventAttributes;
import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LanguageAttributeBuilder implements EventAttributes {
  @NotNull
  private final UserSessionApi userExportApi;

  @NotNull
  private final Bundle bundle;

  public LanguageAttributeBuilder(@NotNull UserSessionApi userExportApi) {
    this.userExportApi = userExportApi;
    this.bundle = new Bundle();
  }

  @NotNull
  @Override
  public Bundle build() {
    // English is the default, so a null language or any code other than ja or zh is reported as
    // English; for example, fr gives English.
    String appLanguage = "English";
    String language = AppContextHolder.INSTANCE.getLocale().getLanguage();
    if (language != null) {
      // The switch picks a case by hash and equals confirms the exact code, so an unmatched string
      // keeps the default.
      switch (language.hashCode()) {
        case 3241:
          if (language.equals("en")) appLanguage = "English";
          break;
        case 3383:
          if (language.equals("ja")) appLanguage = "Japanese";
          break;
        case 3886:
          if (language.equals("zh")) appLanguage = "Chinese";
          break;
      }
    }

    putAttr("Language", appLanguage);
    // The same Bundle is returned on every call. Later putAttr calls therefore change it too, and
    // a repeated build overwrites Language.
    return this.bundle;
  }

  @NotNull
  @Override
  public EventAttributes putAttr(@NotNull String key, @Nullable String value) {
    if (value != null) {
      timber.log.Timber.d( "logEvent - addAttr(%s, %s)", key, value);
      this.bundle.putString(key, value);
    }

    return this;
  }
}
