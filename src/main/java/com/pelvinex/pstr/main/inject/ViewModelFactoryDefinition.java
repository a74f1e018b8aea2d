/*
 * Koin definition that builds a DeploymentViewModelFactory around a DeploymentNavigator resolved
 * from the current scope. It is registered as a factory, so it runs for each request, and it
 * ignores the passed parameters.
 */
package com.pelvinex.pstr.main.inject;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.main.home2.DeploymentViewModelFactory;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class ViewModelFactoryDefinition extends Lambda<DeploymentViewModelFactory> implements Function2<Scope, ParametersHolder, DeploymentViewModelFactory> {
    public static final ViewModelFactoryDefinition INSTANCE = new ViewModelFactoryDefinition();

    ViewModelFactoryDefinition() {
        super(2);
    }

    @Override
    public final DeploymentViewModelFactory invoke(Scope factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // The navigator is looked up by type with no qualifier or parameters; without a definition
        // for DeploymentNavigator, the lookup throws.
        return new DeploymentViewModelFactory(
                (DeploymentNavigator) factory.get(Reflection.getOrCreateKotlinClass(DeploymentNavigator.class), null, null));
    }
}
