/*
 * Builds a new CompetitorViewModelFactory for each request, wiring it to the singleton master data
 * repository and use case and to whatever UserSessionApi the scope resolves.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorViewModelFactory;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Factory-kind lambda, so nothing is cached between requests.
 */
final class CompetitorUiFactory extends Lambda<CompetitorViewModelFactory> implements Function2<Scope, ParametersHolder, CompetitorViewModelFactory> {

    public static final CompetitorUiFactory INSTANCE = new CompetitorUiFactory();

    CompetitorUiFactory() {

        super(2);
    }

    @Override
    public final CompetitorViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The three lookups are unqualified. The master data repository and use case are the
        // module's singletons, while the user session comes from a binding outside this module.
        return new CompetitorViewModelFactory((MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null), (DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null));
    }
}
