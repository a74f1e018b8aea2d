package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class CompetitorUiFactory extends l<CompetitorViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, CompetitorViewModelFactory> {

    public static final CompetitorUiFactory INSTANCE = new CompetitorUiFactory();

    CompetitorUiFactory() {

        super(2);
    }

    @Override
    public final CompetitorViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new CompetitorViewModelFactory((MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null), (DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null));
    }
}
