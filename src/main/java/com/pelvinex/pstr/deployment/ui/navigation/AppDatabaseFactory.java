package com.pelvinex.pstr.deployment.ui.navigation;

import android.content.Context;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class AppDatabaseFactory extends l<AppDatabase> implements p<i.a.b.m.a, i.a.b.j.a, AppDatabase> {

    public static final AppDatabaseFactory INSTANCE = new AppDatabaseFactory();

    AppDatabaseFactory() {

        super(2);
    }

    @Override
    public final AppDatabase g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$single");
        k_2.e(it, "it");
        return AppDatabase.Companion.create((Context) scope.c(u.b(Context.class), null, null), false, "temp");
    }
}
