/*
 * Builds a new PublishedAdapter for each request made with the "Deployment" qualifier. It combines
 * a page type passed by the caller with a freshly built PublishedViewModelFactory from the scope.
 */
package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.listing.DeploymentListItem;
import com.pelvinex.pstr.deployment.published.PublishedAdapter;
import com.pelvinex.pstr.deployment.published.PublishedViewModelFactory;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Produces adapters typed to DeploymentListItem, exposed under the shared BaseListAdapter type.
 */
final class DeploymentPageFactory extends Lambda<BaseListAdapter<DeploymentListItem>> implements Function2<Scope, ParametersHolder, BaseListAdapter<DeploymentListItem>> {

    public static final DeploymentPageFactory INSTANCE = new DeploymentPageFactory();

    DeploymentPageFactory() {

        super(2);
    }

    @Override
    public final BaseListAdapter<DeploymentListItem> invoke(Scope scope, ParametersHolder params) {
        Intrinsics.checkNotNullParameter(scope, "$this$factory");
        // At least one parameter is required. For example, a request with parametersOf(1) yields
        // an adapter for page type 1, while a missing first parameter makes elementAt throw. The
        // value is read as a Number and narrowed with intValue.
        Intrinsics.checkNotNullParameter(params, "$dstr$pageType");
        // The first definition parameter is the page type
        return new PublishedAdapter(((Number) params.elementAt(0, Reflection.getOrCreateKotlinClass(Integer.class))).intValue(), (PublishedViewModelFactory) scope.get(Reflection.getOrCreateKotlinClass(PublishedViewModelFactory.class), null, null));
    }
}
