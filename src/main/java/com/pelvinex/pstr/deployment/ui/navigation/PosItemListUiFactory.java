package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeployedItemsViewModelFactory;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

final class PosItemListUiFactory extends l<DeployedItemsViewModelFactory> implements p<i.a.b.m.a, i.a.b.j.a, DeployedItemsViewModelFactory> {

    public static final PosItemListUiFactory INSTANCE = new PosItemListUiFactory();

    PosItemListUiFactory() {

        super(2);
    }

    @Override
    public final DeployedItemsViewModelFactory g(i.a.b.m.a scope, i.a.b.j.a it) {
        k_2.e(scope, "$this$factory");
        k_2.e(it, "it");
        return new DeployedItemsViewModelFactory((MasterDataQueries) scope.c(u.b(MasterDataQueries.class), null, null), (UserSessionApi) scope.c(u.b(UserSessionApi.class), null, null));
    }
}
