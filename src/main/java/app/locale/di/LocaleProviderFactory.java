/*
 * Supplies the lambda that Koin runs for each LocaleSource request. It resolves a Context from the
 * calling scope and wraps it in a new SystemLocaleSource. The passed parameters are only
 * null-checked and are not otherwise used.
 */
package app.locale.di;

import android.content.Context;

import app.locale.LocaleSource;
import app.locale.SystemLocaleSource;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class LocaleProviderFactory extends Lambda<LocaleSource> implements Function2<Scope, ParametersHolder, LocaleSource> {
    public static final LocaleProviderFactory instance = new LocaleProviderFactory();

    LocaleProviderFactory() {
        super(2);
    }

    @Override
    public final LocaleSource invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(parameters, "it");
        // A Context must already be resolvable from this scope with no qualifier and no
        // parameters, or this lookup cannot succeed.
        return new SystemLocaleSource((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
