/*
 * Builds the single DeploymentRemoteDataSource from the ApiEnvironment it resolves through the
 * scope, and caches it for the master data repository, MerchantApi and the use case.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so it runs at most once.
 */
final class FileStoreFactory extends Lambda<DeploymentRemoteDataSource> implements Function2<Scope, ParametersHolder, DeploymentRemoteDataSource> {

    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    FileStoreFactory() {

        super(2);
    }

    @Override
    public final DeploymentRemoteDataSource invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // ApiEnvironment is not registered in this module, so a scope without it fails here on
        // first use.
        return new DeploymentRemoteDataSource((ApiEnvironment) scope.get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, null));
    }
}
