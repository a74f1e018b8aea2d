/*
 * Builds the single DeploymentUseCase. The remote data source, the master data repository and Gson
 * are fetched at once, while the user session is passed as a UserApiProvider that keeps the scope
 * and performs its lookup only when invoked.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Registered with singleton kind, so this lambda runs at most once per loaded module.
 */
final class AuthorizedServiceFactory extends Lambda<DeploymentUseCase> implements Function2<Scope, ParametersHolder, DeploymentUseCase> {

    public static final AuthorizedServiceFactory INSTANCE = new AuthorizedServiceFactory();

    AuthorizedServiceFactory() {

        super(2);
    }

    /**
     * Runs on the first request for DeploymentUseCase. If Gson or one of the other bindings cannot
     * be resolved, the failure happens here rather than at registration.
     */
    @Override
    public final DeploymentUseCase invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // Request parameters are checked for null but not read; the use case takes nothing from
        // the caller.
        Intrinsics.checkNotNullParameter(it, "it");
        // The user session is resolved lazily through the provider
        return new DeploymentUseCase((DeploymentRemoteDataSource) scope.get(Reflection.getOrCreateKotlinClass(DeploymentRemoteDataSource.class), null, null), (MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), new UserApiProvider(scope));
    }
}
