package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.DeploymentNavigator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Defers the DeploymentNavigator lookup. Every invoke() call goes to scope.get again, and no result is
 * cached here.
 */
final class AppConfigProvider extends Lambda<DeploymentNavigator> implements Function0<DeploymentNavigator> {
    final Scope scope;

    AppConfigProvider(Scope scope) {
        super(0);
        this.scope = scope;
    }

    @Override // Function0
    public final DeploymentNavigator invoke() {
        return (DeploymentNavigator) this.scope.get(Reflection.getOrCreateKotlinClass(DeploymentNavigator.class), null, null);
    }
}
