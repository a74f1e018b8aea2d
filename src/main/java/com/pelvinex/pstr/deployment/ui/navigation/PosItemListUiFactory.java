/*
 * Builds a new DeployedItemsViewModelFactory for each request from the singleton master data
 * repository and the UserSessionApi resolved through the scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeployedItemsViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory-kind lambda, so every get constructs a fresh object.
 */
final class PosItemListUiFactory extends Lambda<DeployedItemsViewModelFactory> implements Function2<Scope, ParametersHolder, DeployedItemsViewModelFactory> {

    public static final PosItemListUiFactory INSTANCE = new PosItemListUiFactory();

    PosItemListUiFactory() {

        super(2);
    }

    @Override
    public final DeployedItemsViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Both lookups are unqualified; the master data repository is created here if nothing has
        // requested it before.
        return new DeployedItemsViewModelFactory((MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
