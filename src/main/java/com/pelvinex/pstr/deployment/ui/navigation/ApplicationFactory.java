/*
 * Builds the single DeploymentNavigator. On the first request it fetches the use case, the draft
 * DAO, the master data repository and the user session from the scope, and passes them to
 * DeploymentNavigatorImpl; the singleton binding then returns that object to later callers.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory lambda of arity two, taking the resolving scope and the request parameters.
 */
final class ApplicationFactory extends Lambda<DeploymentNavigator> implements Function2<Scope, ParametersHolder, DeploymentNavigator> {

    public static final ApplicationFactory INSTANCE = new ApplicationFactory();

    ApplicationFactory() {

        super(2);
    }

    @Override
    public final DeploymentNavigator invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // All four lookups are unqualified, so they reach the default bindings. UserSessionApi is
        // not registered in this module and must be resolvable from the scope, or the navigator
        // cannot be built.
        return new DeploymentNavigatorImpl((DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null), (DeploymentDao) scope.get(Reflection.getOrCreateKotlinClass(DeploymentDao.class), null, null), (MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
