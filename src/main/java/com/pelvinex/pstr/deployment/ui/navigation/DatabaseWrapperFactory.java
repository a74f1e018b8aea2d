package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.draft.DeploymentLocalRepositoryImpl;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class DatabaseWrapperFactory extends l<DeploymentDao> implements p<i.a.b.m.a, i.a.b.j.a, DeploymentDao> {

    public static final DatabaseWrapperFactory INSTANCE = new DatabaseWrapperFactory();

    DatabaseWrapperFactory() {

        super(2);
    }

    @Override
    public final DeploymentDao g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return new DeploymentLocalRepositoryImpl((AppDatabase) scope.c(u.b(AppDatabase.class), null, null));
    }
}
