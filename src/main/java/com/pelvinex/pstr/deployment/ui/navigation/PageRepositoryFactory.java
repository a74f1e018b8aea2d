package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.drafts.DraftsViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class PageRepositoryFactory extends l<DraftsViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, DraftsViewModelFactory> {

    public static final PageRepositoryFactory INSTANCE = new PageRepositoryFactory();

    PageRepositoryFactory() {

        super(2);
    }

    @Override
    public final DraftsViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new DraftsViewModelFactory((DeploymentDao) scope.c(u.b(DeploymentDao.class), null, null), (DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null), (Gson) scope.c(u.b(Gson.class), null, null));
    }
}
