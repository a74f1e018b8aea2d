/*
 * Koin definition lambda that builds the ApiKeyMapProvider singleton as a
 * RegionalNavigationProvider, taking the Android context registered with Koin and a LocaleSource
 * resolved by type from the same scope.
 */
package app.location.module;

import app.locale.LocaleSource;
import app.location.impl.RegionalNavigationProvider;
import app.map.ApiKeyMapProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class LocationProviderFactory extends Lambda<ApiKeyMapProvider> implements Function2<Scope, ParametersHolder, ApiKeyMapProvider> {
    public static final LocationProviderFactory instance = new LocationProviderFactory();

    LocationProviderFactory() {
        super(2);
    }

    @Override
    public final ApiKeyMapProvider invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // Parameters passed at resolution are ignored, and LocaleSource is looked up with no
        // qualifier, so the unqualified definition is used.
        return new RegionalNavigationProvider(ModuleExtKt.androidContext(scope), (LocaleSource) scope.get(Reflection.getOrCreateKotlinClass(LocaleSource.class), null, null));
    }
}
