package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataStore;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataWriter;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class LocalRepositoryFactory extends l<MasterDataStore> implements p<i.a.b.m.a, i.a.b.j.a, MasterDataStore> {

    public static final LocalRepositoryFactory INSTANCE = new LocalRepositoryFactory();

    LocalRepositoryFactory() {

        super(2);
    }

    @Override
    public final MasterDataStore g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new MasterDataWriter((AppDatabase) scope.c(u.b(AppDatabase.class), null, null));
    }
}
