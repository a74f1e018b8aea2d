package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantRemoteRepositoryImpl;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class DataServiceFactory extends l<MerchantApi> implements p<i.a.b.m.a, i.a.b.j.a, MerchantApi> {

    public static final DataServiceFactory INSTANCE = new DataServiceFactory();

    DataServiceFactory() {

        super(2);
    }

    @Override
    public final MerchantApi g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new MerchantRemoteRepositoryImpl((DeploymentRemoteDataSource) scope.c(u.b(DeploymentRemoteDataSource.class), null, null), (Gson) scope.c(u.b(Gson.class), null, null));
    }
}
