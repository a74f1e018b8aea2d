/*
 * Lazy initializer for the activity's analytics tracker: when invoked it asks the Koin instance
 * reached through the given component for an AnalyticsTracker, passing the stored qualifier and
 * parameters, which the activity leaves null to get the default definition.
 */
package com.pelvinex.pstr.deployment.impl.consumer.base;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.iokit.api.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class IokitProvider extends Lambda implements Function0 {
	final Qualifier qualifier;
	final ComponentCallbacks $this_inject;
	final Function0 parameters;

	public IokitProvider(ComponentCallbacks $this_inject, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.$this_inject = $this_inject;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}

	/**
	 * Every call repeats the lookup, so caching rests with the Lazy that wraps it.
	 */
	@Override
	public final Object invoke() {
		return ComponentCallbackExtKt.getKoin(this.$this_inject)
				.get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), this.qualifier, this.parameters);
	}

}
