/*
 * Builds a new DraftsViewModelFactory for each request from the singleton DAO and use case, the
 * scope's UserSessionApi and Gson.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.google.gson.Gson;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.drafts.DraftsViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory-kind lambda, so it runs on every request, including each one made while building a
 * drafts adapter.
 */
final class PageRepositoryFactory extends Lambda<DraftsViewModelFactory> implements Function2<Scope, ParametersHolder, DraftsViewModelFactory> {

    public static final PageRepositoryFactory INSTANCE = new PageRepositoryFactory();

    PageRepositoryFactory() {

        super(2);
    }

    @Override
    public final DraftsViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Gson and UserSessionApi must be resolvable from the scope, or construction fails on the
        // first drafts request.
        return new DraftsViewModelFactory((DeploymentDao) scope.get(Reflection.getOrCreateKotlinClass(DeploymentDao.class), null, null), (DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null));
    }
}
