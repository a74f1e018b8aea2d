package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class MerchantUiFactory extends l<MerchantViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, MerchantViewModelFactory> {

    public static final MerchantUiFactory INSTANCE = new MerchantUiFactory();

    MerchantUiFactory() {

        super(2);
    }

    @Override
    public final MerchantViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new MerchantViewModelFactory((MerchantApi) scope.c(u.b(MerchantApi.class), null, null), (MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null), (ApiEnvironment) scope.c(u.b(ApiEnvironment.class), null, null));
    }
}
