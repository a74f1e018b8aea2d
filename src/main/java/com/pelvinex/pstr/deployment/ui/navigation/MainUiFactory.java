package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeploymentViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class MainUiFactory extends l<DeploymentViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentViewModelFactory> {

    public static final MainUiFactory INSTANCE = new MainUiFactory();

    MainUiFactory() {

        super(2);
    }

    @Override
    public final DeploymentViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new DeploymentViewModelFactory((DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null), (MerchantApi) scope.c(u.b(MerchantApi.class), null, null), (DeploymentDao) scope.c(u.b(DeploymentDao.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null));
    }
}
