package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.published.PublishedViewModelFactory;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class CachedPageFactory extends l<PublishedViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, PublishedViewModelFactory> {

    public static final CachedPageFactory INSTANCE = new CachedPageFactory();

    CachedPageFactory() {

        super(2);
    }

    @Override
    public final PublishedViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new PublishedViewModelFactory((DeploymentUseCase) scope.c(u.b(DeploymentUseCase.class), null, null));
    }
}
