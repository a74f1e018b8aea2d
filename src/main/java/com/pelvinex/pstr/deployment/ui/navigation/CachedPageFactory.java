/*
 * Builds a new PublishedViewModelFactory on every request and gives it the shared
 * DeploymentUseCase singleton from the scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.published.PublishedViewModelFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Registered with factory kind, so invoke runs once for each get, including each one made while
 * building a published adapter.
 */
final class CachedPageFactory extends Lambda<PublishedViewModelFactory> implements Function2<Scope, ParametersHolder, PublishedViewModelFactory> {

    public static final CachedPageFactory INSTANCE = new CachedPageFactory();

    CachedPageFactory() {

        super(2);
    }

    @Override
    public final PublishedViewModelFactory invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The same DeploymentUseCase object reaches every factory built here, so all of them work
        // against one use case.
        return new PublishedViewModelFactory((DeploymentUseCase) scope.get(Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, null));
    }
}
