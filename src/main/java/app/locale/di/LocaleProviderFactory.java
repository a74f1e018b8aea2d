package app.locale.di;

import android.content.Context;

import app.locale.LocaleSource;
import app.locale.SystemLocaleSource;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class LocaleProviderFactory extends l<LocaleSource> implements p<i.a.b.m.a, i.a.b.j.a, LocaleSource> {
    public static final LocaleProviderFactory instance = new LocaleProviderFactory();

    LocaleProviderFactory() {
        super(2);
    }

    @Override
    public final LocaleSource g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$factory");
        k_2.e(parameters, "it");
        return new SystemLocaleSource((Context) scope.c(u.b(Context.class), null, null));
    }
}
