/*
 * Builds the shared AppDatabase for the deployment module. When the root scope first asks for it,
 * the Android Context is fetched from that scope and handed to AppDatabase.Factory.create, and the
 * singleton binding keeps the result for every later request.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import android.content.Context;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class AppDatabaseFactory extends Lambda<AppDatabase> implements Function2<Scope, ParametersHolder, AppDatabase> {

    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    AppDatabaseFactory() {

        super(2);
    }

    @Override
    public final AppDatabase invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The false flag and the "temp" name are passed through unchanged. Context is not
        // registered by this module, so it must already be resolvable from the scope, or get
        // throws before the database is created.
        return AppDatabase.Factory.create((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), false, "temp");
    }
}
