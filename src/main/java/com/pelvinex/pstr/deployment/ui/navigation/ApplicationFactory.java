package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class ApplicationFactory extends l<DeploymentNavigator> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentNavigator> {

    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    ApplicationFactory() {

        super(2);
    }

    @Override
    public final DeploymentNavigator g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new DeploymentNavigator((DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null), (DeploymentDao) scope.c(u.b(DeploymentDao.class), null, null), (MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null));
    }
}
