/*
 * Builds a new MerchantViewModelFactory for each request. It draws on the singleton MerchantApi,
 * master data repository and use case, plus the UserSessionApi and ApiEnvironment the scope
 * provides.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory-kind lambda, so nothing built here is reused across requests.
 */
final class MerchantUiFactory extends Lambda<MerchantViewModelFactory> implements Function2<Scope, ParametersHolder, MerchantViewModelFactory> {

    public static final MerchantUiFactory INSTANCE = new MerchantUiFactory();

    MerchantUiFactory() {

        super(2);
    }

    @Override
    public final MerchantViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Five unqualified lookups. Any singleton not yet created is constructed during this call,
        // so the first merchant request can also create the remote data source and the database.
        return new MerchantViewModelFactory((MerchantApi) scope.get(Reflection.getOrCreateKotlinClass(MerchantApi.class), null, null), (MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null), (ApiEnvironment) scope.get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), null, null));
    }
}
