package lib.mobile.kit.app.core.di;

import android.content.Context;

import app.client.shared.core.common.device.ContextStore;
import app.client.shared.core.common.device.DeviceInfoProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Needs a Context obtainable from scope and builds a new ContextStore on each call to invoke;
 * registered with the Factory kind.
 */
final class ContextFactory implements Function2<Scope, ParametersHolder, DeviceInfoProvider> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public DeviceInfoProvider invoke(Scope scope, ParametersHolder parameters) {
        return new ContextStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
