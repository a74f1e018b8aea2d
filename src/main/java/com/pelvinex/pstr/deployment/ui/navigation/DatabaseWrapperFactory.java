/*
 * Supplies DeploymentDao as a DeploymentLocalRepositoryImpl over the shared AppDatabase. It is
 * built once, and the database is created first if nothing has requested it yet.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.draft.DeploymentLocalRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so it runs at most once.
 */
final class DatabaseWrapperFactory extends Lambda<DeploymentDao> implements Function2<Scope, ParametersHolder, DeploymentDao> {

    public static final DatabaseWrapperFactory INSTANCE = new DatabaseWrapperFactory();

    DatabaseWrapperFactory() {

        super(2);
    }

    @Override
    public final DeploymentDao invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Callers depend only on the DeploymentDao interface; the implementation receives the
        // root-scope AppDatabase singleton.
        return new DeploymentLocalRepositoryImpl((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
