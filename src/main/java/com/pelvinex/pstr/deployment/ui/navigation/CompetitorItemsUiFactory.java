/*
 * A Koin factory definition written out as a Kotlin function object. Each invoke builds a new
 * PosItemViewModel from the MasterDataQueries and UserSessionApi that the Koin scope resolves, and
 * the injection parameters go unused. The class keeps no fields, so the one shared INSTANCE can
 * serve every request.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.PosItemViewModel;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds the view model of the competitor POS item screen, which CompetitorFragment injects.
 */
final class CompetitorItemsUiFactory extends Lambda<PosItemViewModel> implements Function2<Scope, ParametersHolder, PosItemViewModel> {

    public static final CompetitorItemsUiFactory INSTANCE = new CompetitorItemsUiFactory();

    CompetitorItemsUiFactory() {

        // Arity 2, matching Function2: the scope and the parameters.
        super(2);
    }

    @Override
    public final PosItemViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters fetch the default binding of each type; Koin throws
        // if no such binding is declared.
        return new PosItemViewModel((MasterDataQueries) scope.get(Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, null), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null));
    }
}
