/*
 * Supplies MasterDataStore as a MasterDataWriter over the shared AppDatabase. It is built once,
 * and the database is created first if no earlier request has done so.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataStore;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataWriter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton-kind lambda, so it runs at most once.
 */
final class LocalRepositoryFactory extends Lambda<MasterDataStore> implements Function2<Scope, ParametersHolder, MasterDataStore> {

    public static final LocalRepositoryFactory INSTANCE = new LocalRepositoryFactory();

    LocalRepositoryFactory() {

        super(2);
    }

    @Override
    public final MasterDataStore invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Only the MasterDataStore interface is registered, so MasterDataRepositoryFactory
        // receives this writer through that type.
        return new MasterDataWriter((AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
    }
}
