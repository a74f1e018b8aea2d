package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.listing.DeploymentListItem;
import com.pelvinex.pstr.deployment.published.PublishedAdapter;
import com.pelvinex.pstr.deployment.published.PublishedViewModelFactory;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class DeploymentPageFactory extends l<BaseListAdapter<DeploymentListItem>> implements p<i.a.b.m.a, i.a.b.j.a, BaseListAdapter<DeploymentListItem>> {

    public static final DeploymentPageFactory INSTANCE = new DeploymentPageFactory();

    DeploymentPageFactory() {

        super(2);
    }

    @Override
    public final BaseListAdapter<DeploymentListItem> g(i.a.b.m.a scope, i.a.b.j.a params) {
        k_2.e(scope, "$this$factory");
        k_2.e(params, "$dstr$pageType");
        // The first definition parameter is the page type
        return new PublishedAdapter(((Number) params.a(0, u.b(Integer.class))).intValue(), (PublishedViewModelFactory) scope.c(u.b(PublishedViewModelFactory.class), null, null));
    }
}
