/*
 * Builds a new DraftsAdapter for each request made with the "MyDraft" qualifier. It combines the
 * page type passed by the caller with the scope's UserSessionApi and a freshly built
 * DraftsViewModelFactory.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.drafts.DraftsAdapter;
import com.pelvinex.pstr.deployment.drafts.DraftsViewModelFactory;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Produces adapters typed to Deployment, exposed under the shared BaseListAdapter type.
 */
final class PageTypeFactory extends Lambda<BaseListAdapter<Deployment>> implements Function2<Scope, ParametersHolder, BaseListAdapter<Deployment>> {

    public static final PageTypeFactory INSTANCE = new PageTypeFactory();

    PageTypeFactory() {

        super(2);
    }

    @Override
    public final BaseListAdapter<Deployment> invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // The first parameter is required. For example, parametersOf(0) yields a drafts adapter
        // for page type 0; without a parameter, elementAt throws.
        Intrinsics.checkNotNullParameter(params, "$dstr$pageType");
        // The first definition parameter is the page type
        return new DraftsAdapter(((Number) params.elementAt(0, Reflection.getOrCreateKotlinClass(Integer.class))).intValue(), (UserSessionApi) scope.get(Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, null), (DraftsViewModelFactory) scope.get(Reflection.getOrCreateKotlinClass(DraftsViewModelFactory.class), null, null));
    }
}
