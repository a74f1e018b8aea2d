/*
 * Singleton no-argument function that supplies the Koin parameters when the activity resolves the
 * list adapter named "Deployment"; each call builds a fresh holder with the single parameter 0.
 */
package com.pelvinex.pstr.deployment.impl.consumer.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class DeploymentScopeProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
	public static final DeploymentScopeProvider INSTANCE;

	static {
		DeploymentScopeProvider instance = new DeploymentScopeProvider();
		INSTANCE = instance;
	}

	DeploymentScopeProvider() {
		super(0);
	}

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(0);
	}
}
