/*
 * Builds a new main-screen DeploymentViewModelFactory for each request. It wires together the
 * singleton use case, MerchantApi and DeploymentDao with the UserSessionApi resolved from the
 * scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeploymentViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory-kind lambda, so every get constructs a fresh view model factory.
 */
final class MainUiFactory extends Lambda<DeploymentViewModelFactory> implements Function2<Scope, ParametersHolder, DeploymentViewModelFactory> {

    public static final MainUiFactory INSTANCE = new MainUiFactory();

    MainUiFactory() {

        super(2);
    }

    @Override
    public final DeploymentViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The four lookups are unqualified, so they reach the default bindings. Resolving
        // MerchantApi or the use case can trigger their own first-time construction, and with it
        // the remote data source.
        return new DeploymentViewModelFactory((DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null), (MerchantApi) scope.get(Reflection.getOrCreateKotlinClass(MerchantApi.class), null, null), (DeploymentDao) scope.get(Reflection.getOrCreateKotlinClass(DeploymentDao.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
