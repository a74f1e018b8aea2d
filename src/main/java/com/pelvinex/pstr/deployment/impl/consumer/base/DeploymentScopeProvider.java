package com.pelvinex.pstr.deployment.impl.consumer.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies parameters when the "Deployment" adapter is resolved. It returns the same call as
 * DraftScopeProvider.
 */
final class DeploymentScopeProvider extends Lambda<i.a.b.j.a> implements Function0<i.a.b.j.a> {
	public static final DeploymentScopeProvider INSTANCE;

	static {
		DeploymentScopeProvider instance = new DeploymentScopeProvider();
		INSTANCE = instance;
	}

	DeploymentScopeProvider() {
		super(0);
	}

	@Override
	public final i.a.b.j.a invoke() {
		return i.a.b.j.b_2.b(0);
	}
}
