/*
 * Supplies MerchantApi as a MerchantRemoteRepositoryImpl. It is built once, on first request, from
 * the remote data source and Gson, both fetched from the scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantRemoteRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so it runs at most once.
 */
final class DataServiceFactory extends Lambda<MerchantApi> implements Function2<Scope, ParametersHolder, MerchantApi> {

    public static final DataServiceFactory INSTANCE = new DataServiceFactory();

    DataServiceFactory() {

        super(2);
    }

    @Override
    public final MerchantApi invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Callers see only the MerchantApi interface. The DeploymentRemoteDataSource passed here
        // is the same singleton the use case and master data repository receive, and Gson must
        // come from the scope.
        return new MerchantRemoteRepositoryImpl((DeploymentRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(DeploymentRemoteDataSource.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
