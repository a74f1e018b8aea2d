package d.d.a.c.b.di;

import android.content.Context;

import app.client.shared.core.common.device.ContextStore;
import app.client.shared.core.common.device.DeviceInfoProvider;

import f.e0.c.p;
import f.e0.d.u;

/**
 * Needs a Context obtainable from scope and builds a new ContextStore on each call to g;
 * registered with the Factory kind.
 */
final class ContextFactory implements p<i.a.b.m.a, i.a.b.j.a, DeviceInfoProvider> {
    public static final ContextFactory INSTANCE = new ContextFactory();

    @Override
    public DeviceInfoProvider g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        return new ContextStore((Context) scope.c(u.b(Context.class), null, null));
    }
}
