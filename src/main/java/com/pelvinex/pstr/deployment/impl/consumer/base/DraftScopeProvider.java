package com.pelvinex.pstr.deployment.impl.consumer.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies parameters when the "MyDraft" adapter is resolved; one shared INSTANCE serves every
 * call.
 */
final class DraftScopeProvider extends Lambda<i.a.b.j.a> implements Function0<i.a.b.j.a> {
	public static final DraftScopeProvider INSTANCE;

	static {
		DraftScopeProvider instance = new DraftScopeProvider();
		INSTANCE = instance;
	}

	DraftScopeProvider() {
		super(0);
	}

	@Override
	public final i.a.b.j.a invoke() {
		return i.a.b.j.b_2.b(0);
	}
}
