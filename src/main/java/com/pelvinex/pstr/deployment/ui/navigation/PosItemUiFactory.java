package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class PosItemUiFactory extends l<DeploymentViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentViewModelFactory> {

    public static final PosItemUiFactory INSTANCE = new PosItemUiFactory();

    PosItemUiFactory() {

        super(2);
    }

    @Override
    public final DeploymentViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new DeploymentViewModelFactory((MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null));
    }
}
