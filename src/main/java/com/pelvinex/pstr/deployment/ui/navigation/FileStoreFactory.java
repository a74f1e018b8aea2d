package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.iokit.api.ApiEnvironment;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class FileStoreFactory extends l<DeploymentRemoteDataSource> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentRemoteDataSource> {

    public static final FileStoreFactory INSTANCE = new FileStoreFactory();

    FileStoreFactory() {

        super(2);
    }

    @Override
    public final DeploymentRemoteDataSource g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new DeploymentRemoteDataSource((ApiEnvironment) scope.c(u.b(ApiEnvironment.class), null, null));
    }
}
