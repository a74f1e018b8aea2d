/*
 * Builds a new positem-package DeploymentViewModelFactory for each request from the singleton
 * master data repository and the UserSessionApi resolved through the scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * This is not the main-package class of the same simple name; the imports select the positem one.
 */
final class PosItemUiFactory extends Lambda<DeploymentViewModelFactory> implements Function2<Scope, ParametersHolder, DeploymentViewModelFactory> {

    public static final PosItemUiFactory INSTANCE = new PosItemUiFactory();

    PosItemUiFactory() {

        super(2);
    }

    @Override
    public final DeploymentViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // This variant takes only two dependencies, unlike the four-argument main-screen factory.
        return new DeploymentViewModelFactory((MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
