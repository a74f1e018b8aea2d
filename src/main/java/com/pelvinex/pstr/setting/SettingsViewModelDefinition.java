/*
 * Koin definition that builds a LocaleResolver from a LocalePrefs and a LocaleSource. Registered
 * as a factory, it runs for each request.
 */
package com.pelvinex.pstr.setting;

import app.locale.LocaleSource;

import com.pelvinex.pstr.appholder.ConfigBootstrap;
import com.pelvinex.pstr.setting.prefs.LocalePrefs;
import com.pelvinex.pstr.setting.prefs.LocaleResolver;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsViewModelDefinition extends Lambda<LocaleResolver> implements Function2<Scope, ParametersHolder, LocaleResolver> {
    public static final SettingsViewModelDefinition INSTANCE = new SettingsViewModelDefinition();

    SettingsViewModelDefinition() {
        super(2);
    }

    @Override
    public final LocaleResolver invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // LocalePrefs is not resolved from Koin but built here around
        // ConfigBootstrap.getInstance(), so each LocaleResolver gets a new LocalePrefs, while
        // LocaleSource comes from the container.
        return new LocaleResolver(
                new LocalePrefs(ConfigBootstrap.getInstance()),
                (LocaleSource) factory.get(Reflection.getOrCreateKotlinClass(LocaleSource.class), null, null));
    }
}
