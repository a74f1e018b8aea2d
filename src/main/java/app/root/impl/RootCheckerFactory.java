/*
 * Koin definition lambda that builds the RootChecker singleton as a RootBeerChecker.
 */
package app.root.impl;

import android.content.Context;

import app.root.api.RootChecker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class RootCheckerFactory extends Lambda<RootChecker> implements Function2<Scope, ParametersHolder, RootChecker> {
    public static final RootCheckerFactory instance = new RootCheckerFactory();

    RootCheckerFactory() {
        super(2);
    }

    @Override
    public final RootChecker invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(params, "it");
        // The Context is resolved by type from the scope with no qualifier and the resolution
        // parameters are ignored; RootBeerChecker keeps that context for its one RootBeer check.
        return new RootBeerChecker((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
