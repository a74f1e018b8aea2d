/*
 * Singleton no-argument function handing Koin the parameters for the adapter named "MyDraft"; like
 * the deployment counterpart, each call returns a new holder containing just 0.
 */
package com.pelvinex.pstr.deployment.impl.consumer.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.parameter.ParametersHolderKt;

final class DraftScopeProvider extends Lambda<ParametersHolder> implements Function0<ParametersHolder> {
	public static final DraftScopeProvider INSTANCE;

	static {
		DraftScopeProvider instance = new DraftScopeProvider();
		INSTANCE = instance;
	}

	DraftScopeProvider() {
		super(0);
	}

	@Override
	public final ParametersHolder invoke() {
		return ParametersHolderKt.parametersOf(0);
	}
}
