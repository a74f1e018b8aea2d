/*
 * Builds the single AppPreferences object from the Android Context resolved through the scope; the
 * master data repository is its only consumer in this module.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import android.content.Context;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppPreferences;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so it runs at most once.
 */
final class LocalDataSourceFactory extends Lambda<AppPreferences> implements Function2<Scope, ParametersHolder, AppPreferences> {

    public static final LocalDataSourceFactory INSTANCE = new LocalDataSourceFactory();

    LocalDataSourceFactory() {

        super(2);
    }

    @Override
    public final AppPreferences invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // It shares the Context lookup with AppDatabaseFactory; both need Context to be available
        // before first use.
        return new AppPreferences((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
