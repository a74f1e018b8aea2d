/*
 * Zero-argument function that resolves ApiEnvironment from Koin through the given
 * ComponentCallbacks. MainActivity calls reset on the result in onCreate, behind a synchronized
 * lazy that performs this lookup at most once.
 */
package com.pelvinex.pstr.main.home;

import android.content.ComponentCallbacks;

import com.pelvinex.pstr.iokit.api.ApiEnvironment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

final class InjectSessionManager extends Lambda implements Function0 {
	private final ComponentCallbacks callbacks;
	private final Qualifier qualifier;
	private final Function0 parameters;

	@Override
	public final ApiEnvironment invoke() {
		// The result is cast to ApiEnvironment; Koin's get throws instead of returning a value
		// when the type has no registered definition.
		return (ApiEnvironment) ComponentCallbackExtKt.getKoin(callbacks).get(Reflection.getOrCreateKotlinClass(ApiEnvironment.class), qualifier, parameters);
	}

	InjectSessionManager(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
		super(0);
		this.callbacks = callbacks;
		this.qualifier = qualifier;
		this.parameters = parameters;
	}
}
