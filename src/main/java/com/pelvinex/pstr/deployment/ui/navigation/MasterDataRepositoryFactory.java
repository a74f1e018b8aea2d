package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppPreferences;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataRepositoryImpl;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataStore;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class MasterDataRepositoryFactory extends l<MasterDataQueries> implements p<i.a.b.m.a, i.a.b.j.a, MasterDataQueries> {

    public static final MasterDataRepositoryFactory INSTANCE = new MasterDataRepositoryFactory();

    MasterDataRepositoryFactory() {

        super(2);
    }

    @Override
    public final MasterDataQueries g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new MasterDataRepositoryImpl((DeploymentRemoteDataSource) scope.c(u.b(DeploymentRemoteDataSource.class), null, null), (AppPreferences) scope.c(u.b(AppPreferences.class), null, null), (MasterDataStore) scope.c(u.b(MasterDataStore.class), null, null), (AppDatabase) scope.c(u.b(AppDatabase.class), null, null));
    }
}
