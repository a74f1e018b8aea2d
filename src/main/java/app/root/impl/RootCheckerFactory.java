package app.root.impl;

import android.content.Context;

import app.root.api.RootChecker;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class RootCheckerFactory extends l<RootChecker> implements p<i.a.b.m.a, i.a.b.j.a, RootChecker> {
    public static final RootCheckerFactory instance = new RootCheckerFactory();

    RootCheckerFactory() {
        super(2);
    }

    @Override
    public final RootChecker g(i.a.b.m.a scope, i.a.b.j.a params) {
        k_2.e(scope, "$this$single");
        k_2.e(params, "it");
        return new RootBeerChecker((Context) scope.c(u.b(Context.class), null, null));
    }
}
