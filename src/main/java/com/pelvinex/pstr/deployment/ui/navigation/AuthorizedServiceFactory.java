package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class AuthorizedServiceFactory extends l<DeploymentUseCase> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentUseCase> {

    public static final AuthorizedServiceFactory INSTANCE = new AuthorizedServiceFactory();

    AuthorizedServiceFactory() {

        super(2);
    }

    @Override
    public final DeploymentUseCase g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        // The user session is resolved lazily through the provider
        return new DeploymentUseCase((DeploymentRemoteDataSource) scope.c(u.b(DeploymentRemoteDataSource.class), null, null), (MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (Gson) scope.c(u.b(Gson.class), null, null), new UserApiProvider(scope));
    }
}
