package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.DeploymentNavigator;

import f.e0.d.l;
import f.e0.d.u;

/**
 * Defers the DeploymentNavigator lookup. Every d() call goes to scope.c again, and no result is
 * cached here.
 */
final class AppConfigProvider extends l<DeploymentNavigator> implements f.e0.c.a<DeploymentNavigator> {
    final i.a.b.m.a scope;

    AppConfigProvider(i.a.b.m.a scope) {
        super(0);
        this.scope = scope;
    }

    @Override // f.e0.c.a
    public final DeploymentNavigator d() {
        return (DeploymentNavigator) this.scope.c(u.b(DeploymentNavigator.class), null, null);
    }
}
