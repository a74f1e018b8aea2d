/*
 * Builds the single MasterDataQueries as a MasterDataRepositoryImpl that combines the remote data
 * source, AppPreferences, MasterDataStore and AppDatabase. All four are resolved from the scope on
 * the first request, so that request also creates any of them not yet built.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppPreferences;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataRepositoryImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataStore;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so one repository serves the use case, the navigator and the view model
 * factories.
 */
final class MasterDataRepositoryFactory extends Lambda<MasterDataQueries> implements Function2<Scope, ParametersHolder, MasterDataQueries> {

    public static final MasterDataRepositoryFactory INSTANCE = new MasterDataRepositoryFactory();

    MasterDataRepositoryFactory() {

        super(2);
    }

    @Override
    public final MasterDataQueries invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The MasterDataStore passed here already wraps the same AppDatabase given as the fourth
        // argument, because both are root singletons.
        return new MasterDataRepositoryImpl((DeploymentRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(DeploymentRemoteDataSource.class), null, null), (AppPreferences) scope.get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null), (MasterDataStore) scope.get(Reflection.getOrCreateKotlinClass(MasterDataStore.class), null, null), (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
