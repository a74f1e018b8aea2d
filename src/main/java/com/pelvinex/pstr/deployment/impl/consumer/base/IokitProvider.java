package com.pelvinex.pstr.deployment.impl.consumer.base;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.iokit.api.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Lazy initializer that resolves an AnalyticsTracker for the given component. qualifier and
 * parameters may be null, as DeploymentsConsumerBaseActivity passes them.
 */
public final class IokitProvider extends Lambda implements Function0 {
	final i.a.b.k.a qualifier;
	final ComponentCallbacks $this_inject;
	final Function0 parameters;

	public IokitProvider(ComponentCallbacks $this_inject, i.a.b.k.a qualifier, Function0 parameters) {
		super(0);
		this.$this_inject = $this_inject;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	@Override
	public final Object invoke() {
		// Each invoke resolves again; wrapping it in a Lazy keeps resolution to once.
		return i.a.a.b.a.a.a(this.$this_inject)
				.c(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
	}

}
