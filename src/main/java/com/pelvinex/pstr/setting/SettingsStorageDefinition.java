/*
 * Koin definition that builds an UpdatePopupPrefs from the Context found in the current scope.
 * Registered as a factory, it runs for every request and ignores the passed parameters.
 */
package com.pelvinex.pstr.setting;

import android.content.Context;

import com.pelvinex.pstr.setting.popup.UpdatePopupPrefs;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class SettingsStorageDefinition extends Lambda<UpdatePopupPrefs> implements Function2<Scope, ParametersHolder, UpdatePopupPrefs> {
    public static final SettingsStorageDefinition INSTANCE = new SettingsStorageDefinition();

    SettingsStorageDefinition() {
        super(2);
    }

    @Override
    public final UpdatePopupPrefs invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Context is looked up by type with no qualifier, so the container must hold a Context
        // definition, or this call throws.
        return new UpdatePopupPrefs(
                (Context) factory.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
