package app.location.module;

import app.locale.LocaleSource;
import app.location.impl.RegionalNavigationProvider;
import app.map.ApiKeyMapProvider;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class LocationProviderFactory extends l<ApiKeyMapProvider> implements p<i.a.b.m.a, i.a.b.j.a, ApiKeyMapProvider> {
    public static final LocationProviderFactory instance = new LocationProviderFactory();

    LocationProviderFactory() {
        super(2);
    }

    @Override
    public final ApiKeyMapProvider g(i.a.b.m.a scope, i.a.b.j.a params) {
        k_2.e(scope, "$this$single");
        k_2.e(params, "it");
        return new RegionalNavigationProvider(i.a.a.b.b.b_2.a(scope), (LocaleSource) scope.c(u.b(LocaleSource.class), null, null));
    }
}
