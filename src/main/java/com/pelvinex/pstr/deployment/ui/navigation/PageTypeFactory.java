package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.draft.model.Deployment;
import com.pelvinex.pstr.deployment.drafts.DraftsAdapter;
import com.pelvinex.pstr.deployment.drafts.DraftsViewModelFactory;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class PageTypeFactory extends l<BaseListAdapter<Deployment>> implements p<i.a.b.m.a, i.a.b.j.a, BaseListAdapter<Deployment>> {

    public static final PageTypeFactory INSTANCE = new PageTypeFactory();

    PageTypeFactory() {

        super(2);
    }

    @Override
    public final BaseListAdapter<Deployment> g(i.a.b.m.a scope, i.a.b.j.a params) {
        k_2.e(scope, "$this$factory");
        k_2.e(params, "$dstr$pageType");
        // The first definition parameter is the page type
        return new DraftsAdapter(((Number) params.a(0, u.b(Integer.class))).intValue(), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null), (DraftsViewModelFactory) scope.c(u.b(DraftsViewModelFactory.class), null, null));
    }
}
