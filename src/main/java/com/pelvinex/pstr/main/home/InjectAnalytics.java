/*
 * Zero-argument function that fetches the AnalyticsTracker from the Koin container reached through
 * the given ComponentCallbacks. MainActivity wraps it in a synchronized lazy, so this lookup runs
 * once, on first use.
 */
package com.pelvinex.pstr.main.home;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.iokit.api.AnalyticsTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

final class InjectAnalytics extends Lambda implements Function0 {
	private final ComponentCallbacks callbacks;
	private final Qualifier qualifier;
	private final Function0 parameters;

	@Override
	public final AnalyticsTracker invoke() {
		// A null qualifier and null parameters, as MainActivity passes, ask Koin for the type's
		// default definition. Koin throws if none is registered.
		return (AnalyticsTracker) ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(AnalyticsTracker.class), qualifier, parameters);
	}

	InjectAnalytics(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		// Arity 0 matches Function0's no-argument invoke.
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
}
