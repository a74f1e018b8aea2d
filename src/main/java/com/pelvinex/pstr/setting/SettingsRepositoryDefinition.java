/*
 * Koin definition that builds an UpdateChecker from AppInfo, ApiEnvironment and UpdatePopupPrefs
 * resolved from the current scope. It is registered as a factory, so each request builds a new
 * UpdateChecker. UpdatePopupPrefs is a factory too, so each UpdateChecker also gets its own
 * UpdatePopupPrefs.
 */
package com.pelvinex.pstr.setting;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.iokit.api.AppInfo;
import com.pelvinex.pstr.setting.popup.UpdatePopupPrefs;
import com.pelvinex.pstr.setting.update.UpdateChecker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsRepositoryDefinition extends Lambda<UpdateChecker> implements Function2<Scope, ParametersHolder, UpdateChecker> {
    public static final SettingsRepositoryDefinition INSTANCE = new SettingsRepositoryDefinition();

    SettingsRepositoryDefinition() {
        super(2);
    }

    @Override
    public final UpdateChecker invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three lookups run in argument order and by type alone; the first type without a
        // definition makes the call throw, and the later ones are not resolved.
        return new UpdateChecker(
                (AppInfo) factory.get(Reflection.getOrCreateKotlinClass(AppInfo.class), null, null),
                (ApiEnvironment) factory.get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, null),
                (UpdatePopupPrefs) factory.get(Reflection.getOrCreateKotlinClass(UpdatePopupPrefs.class), null, null));
    }
}
