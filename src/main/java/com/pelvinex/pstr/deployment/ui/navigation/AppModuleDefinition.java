package com.pelvinex.pstr.deployment.ui.navigation;

import com.pelvinex.pstr.DeploymentNavigator;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppDatabase;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.AppPreferences;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataQueries;
import com.pelvinex.pstr.deployment.impl.producer.core.repo.local.MasterDataStore;
import com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.CompetitorViewModelFactory;
import com.pelvinex.pstr.deployment.impl.producer.ui.main.ui.DeploymentViewModelFactory;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.ui.MerchantViewModelFactory;
import com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeployedItemsViewModelFactory;
import com.pelvinex.pstr.deployment.data.remote.DeploymentRemoteDataSource;
import com.pelvinex.pstr.deployment.usecase.DeploymentUseCase;
import com.pelvinex.pstr.deployment.draft.DeploymentDao;
import com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.repo.remote.MerchantApi;
import com.pelvinex.pstr.deployment.drafts.DraftsViewModelFactory;
import com.pelvinex.pstr.deployment.published.PublishedViewModelFactory;
import com.pelvinex.pstr.main.api.adapter.BaseListAdapter;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;

import i.a.b.e.d_2;
import i.a.b.l.c_2;

import java.util.List;

/**
 * Module body: registers nine Singleton-kind and eight Factory-kind definitions, each as type,
 * optional qualifier, factory object and kind.
 */
final class AppModuleDefinition extends l implements f.e0.c.l {

    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {

        super(1);
    }

    /**
     * The factory objects are only stored here and are not called. Their lookups run when an
     * instance is requested, so registration order need not follow dependency order.
     */
    public final void configure(i.a.b.i.a module) {
        k_2.e(module, "$this$module");
        // AppDatabase singleton; MasterDataWriter, DeploymentLocalRepositoryImpl and
        // MasterDataRepositoryImpl are all built from it.
        AppDatabaseFactory databaseFactory = AppDatabaseFactory.INSTANCE;
        d_2 singleton = d_2.Singleton;
        c_2.a companion = c_2.a_4;
        i.a.b.k.c_2 databaseScope = companion.a();
        List databaseTypes = f.z.l.f();
        i.a.b.e.a databaseDefinition = new i.a.b.e.a<>(databaseScope, u.b(AppDatabase.class), null, databaseFactory, singleton, databaseTypes);
        // The key is built from the definition, the qualifier (null here) and the scope;
        // registrations that agree on all three get the same key.
        String databaseKey = i.a.b.e.b_2.a(databaseDefinition.b(), null, companion.a());
        i.a.b.g.d_2 databaseInstance = new i.a.b.g.d_2<>(databaseDefinition);
        i.a.b.i.a.f(module, databaseKey, databaseInstance, false, 4, null);
        // Every Singleton-kind registration repeats this conditional add; the Factory-kind ones
        // below do not.
        if (module.a()) {
            module.b().add(databaseInstance);
        }
        new o<>(module, databaseInstance);
        // AppPreferences over the Android Context, used by MasterDataRepositoryImpl.
        LocalDataSourceFactory preferencesFactory = LocalDataSourceFactory.INSTANCE;
        i.a.b.k.c_2 preferencesScope = companion.a();
        List preferencesTypes = f.z.l.f();
        i.a.b.e.a preferencesDefinition = new i.a.b.e.a<>(preferencesScope, u.b(AppPreferences.class), null, preferencesFactory, singleton, preferencesTypes);
        String preferencesKey = i.a.b.e.b_2.a(preferencesDefinition.b(), null, companion.a());
        i.a.b.g.d_2 preferencesInstance = new i.a.b.g.d_2<>(preferencesDefinition);
        i.a.b.i.a.f(module, preferencesKey, preferencesInstance, false, 4, null);
        if (module.a()) {
            module.b().add(preferencesInstance);
        }
        new o<>(module, preferencesInstance);
        // Registered under MasterDataStore, not under MasterDataWriter, which is what the factory
        // returns.
        LocalRepositoryFactory storeFactory = LocalRepositoryFactory.INSTANCE;
        i.a.b.k.c_2 storeScope = companion.a();
        List storeTypes = f.z.l.f();
        i.a.b.e.a storeDefinition = new i.a.b.e.a<>(storeScope, u.b(MasterDataStore.class), null, storeFactory, singleton, storeTypes);
        String storeKey = i.a.b.e.b_2.a(storeDefinition.b(), null, companion.a());
        i.a.b.g.d_2 storeInstance = new i.a.b.g.d_2<>(storeDefinition);
        i.a.b.i.a.f(module, storeKey, storeInstance, false, 4, null);
        if (module.a()) {
            module.b().add(storeInstance);
        }
        new o<>(module, storeInstance);
        // MerchantApi needs DeploymentRemoteDataSource, which is registered further down; the
        // ordering note on configure covers this.
        DataServiceFactory merchantApiFactory = DataServiceFactory.INSTANCE;
        i.a.b.k.c_2 merchantApiScope = companion.a();
        List merchantApiTypes = f.z.l.f();
        i.a.b.e.a merchantApiDefinition = new i.a.b.e.a<>(merchantApiScope, u.b(MerchantApi.class), null, merchantApiFactory, singleton, merchantApiTypes);
        String merchantApiKey = i.a.b.e.b_2.a(merchantApiDefinition.b(), null, companion.a());
        i.a.b.g.d_2 merchantApiInstance = new i.a.b.g.d_2<>(merchantApiDefinition);
        i.a.b.i.a.f(module, merchantApiKey, merchantApiInstance, false, 4, null);
        if (module.a()) {
            module.b().add(merchantApiInstance);
        }
        new o<>(module, merchantApiInstance);
        // DeploymentUseCase feeds most view model factories and the navigator, so changing its
        // kind affects them all.
        AuthorizedServiceFactory useCaseFactory = AuthorizedServiceFactory.INSTANCE;
        i.a.b.k.c_2 useCaseScope = companion.a();
        List useCaseTypes = f.z.l.f();
        i.a.b.e.a useCaseDefinition = new i.a.b.e.a<>(useCaseScope, u.b(DeploymentUseCase.class), null, useCaseFactory, singleton, useCaseTypes);
        String useCaseKey = i.a.b.e.b_2.a(useCaseDefinition.b(), null, companion.a());
        i.a.b.g.d_2 useCaseInstance = new i.a.b.g.d_2<>(useCaseDefinition);
        i.a.b.i.a.f(module, useCaseKey, useCaseInstance, false, 4, null);
        if (module.a()) {
            module.b().add(useCaseInstance);
        }
        new o<>(module, useCaseInstance);
        // Built from ApiEnvironment, which is not registered in this module and has to come from
        // elsewhere in the graph.
        FileStoreFactory remoteSourceFactory = FileStoreFactory.INSTANCE;
        i.a.b.k.c_2 remoteSourceScope = companion.a();
        List remoteSourceTypes = f.z.l.f();
        i.a.b.e.a remoteSourceDefinition = new i.a.b.e.a<>(remoteSourceScope, u.b(DeploymentRemoteDataSource.class), null, remoteSourceFactory, singleton, remoteSourceTypes);
        String remoteSourceKey = i.a.b.e.b_2.a(remoteSourceDefinition.b(), null, companion.a());
        i.a.b.g.d_2 remoteSourceInstance = new i.a.b.g.d_2<>(remoteSourceDefinition);
        i.a.b.i.a.f(module, remoteSourceKey, remoteSourceInstance, false, 4, null);
        if (module.a()) {
            module.b().add(remoteSourceInstance);
        }
        new o<>(module, remoteSourceInstance);
        DatabaseWrapperFactory daoFactory = DatabaseWrapperFactory.INSTANCE;
        i.a.b.k.c_2 daoScope = companion.a();
        List daoTypes = f.z.l.f();
        i.a.b.e.a daoDefinition = new i.a.b.e.a<>(daoScope, u.b(DeploymentDao.class), null, daoFactory, singleton, daoTypes);
        String daoKey = i.a.b.e.b_2.a(daoDefinition.b(), null, companion.a());
        i.a.b.g.d_2 daoInstance = new i.a.b.g.d_2<>(daoDefinition);
        i.a.b.i.a.f(module, daoKey, daoInstance, false, 4, null);
        if (module.a()) {
            module.b().add(daoInstance);
        }
        new o<>(module, daoInstance);
        // MasterDataQueries pulls in four definitions above: remote source, preferences, store and
        // database.
        MasterDataRepositoryFactory masterDataFactory = MasterDataRepositoryFactory.INSTANCE;
        i.a.b.k.c_2 masterDataScope = companion.a();
        List masterDataTypes = f.z.l.f();
        i.a.b.e.a masterDataDefinition = new i.a.b.e.a<>(masterDataScope, u.b(MasterDataQueries.class), null, masterDataFactory, singleton, masterDataTypes);
        String masterDataKey = i.a.b.e.b_2.a(masterDataDefinition.b(), null, companion.a());
        i.a.b.g.d_2 masterDataInstance = new i.a.b.g.d_2<>(masterDataDefinition);
        i.a.b.i.a.f(module, masterDataKey, masterDataInstance, false, 4, null);
        if (module.a()) {
            module.b().add(masterDataInstance);
        }
        new o<>(module, masterDataInstance);
        MainUiFactory mainUiFactory = MainUiFactory.INSTANCE;
        i.a.b.k.c_2 mainUiScope = companion.a();
        // From here on the kind is Factory instead of Singleton. Instances are held in a different
        // wrapper type and skip the conditional add.
        d_2 factoryKind = d_2.Factory;
        List mainUiTypes = f.z.l.f();
        i.a.b.e.a mainUiDefinition = new i.a.b.e.a<>(mainUiScope, u.b(DeploymentViewModelFactory.class), null, mainUiFactory, factoryKind, mainUiTypes);
        // Factory keys use the definition's own scope variable, which comes from the same
        // companion call as the singletons' scope.
        String mainUiKey = i.a.b.e.b_2.a(mainUiDefinition.b(), null, mainUiScope);
        i.a.b.g.a mainUiInstance = new i.a.b.g.a<>(mainUiDefinition);
        i.a.b.i.a.f(module, mainUiKey, mainUiInstance, false, 4, null);
        new o<>(module, mainUiInstance);
        MerchantUiFactory merchantUiFactory = MerchantUiFactory.INSTANCE;
        i.a.b.k.c_2 merchantUiScope = companion.a();
        List merchantUiTypes = f.z.l.f();
        i.a.b.e.a merchantUiDefinition = new i.a.b.e.a<>(merchantUiScope, u.b(MerchantViewModelFactory.class), null, merchantUiFactory, factoryKind, merchantUiTypes);
        String merchantUiKey = i.a.b.e.b_2.a(merchantUiDefinition.b(), null, merchantUiScope);
        i.a.b.g.a merchantUiInstance = new i.a.b.g.a<>(merchantUiDefinition);
        i.a.b.i.a.f(module, merchantUiKey, merchantUiInstance, false, 4, null);
        new o<>(module, merchantUiInstance);
        PosItemUiFactory posItemUiFactory = PosItemUiFactory.INSTANCE;
        i.a.b.k.c_2 posItemUiScope = companion.a();
        List posItemUiTypes = f.z.l.f();
        // Same simple name as the main.ui class above, but from the positem package. The fully
        // qualified name keeps the two registrations apart.
        i.a.b.e.a posItemUiDefinition = new i.a.b.e.a<>(posItemUiScope, u.b(com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModelFactory.class), null, posItemUiFactory, factoryKind, posItemUiTypes);
        String posItemUiKey = i.a.b.e.b_2.a(posItemUiDefinition.b(), null, posItemUiScope);
        i.a.b.g.a posItemUiInstance = new i.a.b.g.a<>(posItemUiDefinition);
        i.a.b.i.a.f(module, posItemUiKey, posItemUiInstance, false, 4, null);
        new o<>(module, posItemUiInstance);
        CompetitorUiFactory competitorUiFactory = CompetitorUiFactory.INSTANCE;
        i.a.b.k.c_2 competitorUiScope = companion.a();
        List competitorUiTypes = f.z.l.f();
        i.a.b.e.a competitorUiDefinition = new i.a.b.e.a<>(competitorUiScope, u.b(CompetitorViewModelFactory.class), null, competitorUiFactory, factoryKind, competitorUiTypes);
        String competitorUiKey = i.a.b.e.b_2.a(competitorUiDefinition.b(), null, competitorUiScope);
        i.a.b.g.a competitorUiInstance = new i.a.b.g.a<>(competitorUiDefinition);
        i.a.b.i.a.f(module, competitorUiKey, competitorUiInstance, false, 4, null);
        new o<>(module, competitorUiInstance);
        PosItemListUiFactory posItemListUiFactory = PosItemListUiFactory.INSTANCE;
        i.a.b.k.c_2 posItemListUiScope = companion.a();
        List posItemListUiTypes = f.z.l.f();
        i.a.b.e.a posItemListUiDefinition = new i.a.b.e.a<>(posItemListUiScope, u.b(DeployedItemsViewModelFactory.class), null, posItemListUiFactory, factoryKind, posItemListUiTypes);
        String posItemListUiKey = i.a.b.e.b_2.a(posItemListUiDefinition.b(), null, posItemListUiScope);
        i.a.b.g.a posItemListUiInstance = new i.a.b.g.a<>(posItemListUiDefinition);
        i.a.b.i.a.f(module, posItemListUiKey, posItemListUiInstance, false, 4, null);
        new o<>(module, posItemListUiInstance);
        PageRepositoryFactory draftsViewModelFactory = PageRepositoryFactory.INSTANCE;
        i.a.b.k.c_2 draftsViewModelScope = companion.a();
        List draftsViewModelTypes = f.z.l.f();
        i.a.b.e.a draftsViewModelDefinition = new i.a.b.e.a<>(draftsViewModelScope, u.b(DraftsViewModelFactory.class), null, draftsViewModelFactory, factoryKind, draftsViewModelTypes);
        String draftsViewModelKey = i.a.b.e.b_2.a(draftsViewModelDefinition.b(), null, draftsViewModelScope);
        i.a.b.g.a draftsViewModelInstance = new i.a.b.g.a<>(draftsViewModelDefinition);
        i.a.b.i.a.f(module, draftsViewModelKey, draftsViewModelInstance, false, 4, null);
        new o<>(module, draftsViewModelInstance);
        CachedPageFactory publishedViewModelFactory = CachedPageFactory.INSTANCE;
        i.a.b.k.c_2 publishedViewModelScope = companion.a();
        List publishedViewModelTypes = f.z.l.f();
        i.a.b.e.a publishedViewModelDefinition = new i.a.b.e.a<>(publishedViewModelScope, u.b(PublishedViewModelFactory.class), null, publishedViewModelFactory, factoryKind, publishedViewModelTypes);
        String publishedViewModelKey = i.a.b.e.b_2.a(publishedViewModelDefinition.b(), null, publishedViewModelScope);
        i.a.b.g.a publishedViewModelInstance = new i.a.b.g.a<>(publishedViewModelDefinition);
        i.a.b.i.a.f(module, publishedViewModelKey, publishedViewModelInstance, false, 4, null);
        new o<>(module, publishedViewModelInstance);
        // Both list adapters share one type and are told apart by their qualifier
        i.a.b.k.c_2 myDraft = i.a.b.k.b_2.d("MyDraft");
        PageTypeFactory draftsAdapterFactory = PageTypeFactory.INSTANCE;
        i.a.b.k.c_2 draftsAdapterScope = companion.a();
        List draftsAdapterTypes = f.z.l.f();
        // The qualifier goes into both the definition and the key. With null in both places, this
        // adapter and the "Deployment" one would produce the same key.
        i.a.b.e.a draftsAdapterDefinition = new i.a.b.e.a<>(draftsAdapterScope, u.b(BaseListAdapter.class), myDraft, draftsAdapterFactory, factoryKind, draftsAdapterTypes);
        String draftsAdapterKey = i.a.b.e.b_2.a(draftsAdapterDefinition.b(), myDraft, draftsAdapterScope);
        i.a.b.g.a draftsAdapterInstance = new i.a.b.g.a<>(draftsAdapterDefinition);
        i.a.b.i.a.f(module, draftsAdapterKey, draftsAdapterInstance, false, 4, null);
        new o<>(module, draftsAdapterInstance);
        // Lookups for the published adapter must pass this exact string; any other spelling is a
        // different qualifier.
        i.a.b.k.c_2 deployment = i.a.b.k.b_2.d("Deployment");
        DeploymentPageFactory publishedAdapterFactory = DeploymentPageFactory.INSTANCE;
        i.a.b.k.c_2 publishedAdapterScope = companion.a();
        List publishedAdapterTypes = f.z.l.f();
        i.a.b.e.a publishedAdapterDefinition = new i.a.b.e.a<>(publishedAdapterScope, u.b(BaseListAdapter.class), deployment, publishedAdapterFactory, factoryKind, publishedAdapterTypes);
        String publishedAdapterKey = i.a.b.e.b_2.a(publishedAdapterDefinition.b(), deployment, publishedAdapterScope);
        i.a.b.g.a publishedAdapterInstance = new i.a.b.g.a<>(publishedAdapterDefinition);
        i.a.b.i.a.f(module, publishedAdapterKey, publishedAdapterInstance, false, 4, null);
        new o<>(module, publishedAdapterInstance);
        // Last Singleton-kind registration, added conditionally like the others.
        ApplicationFactory navigatorFactory = ApplicationFactory.INSTANCE;
        i.a.b.k.c_2 navigatorScope = companion.a();
        List navigatorTypes = f.z.l.f();
        i.a.b.e.a navigatorDefinition = new i.a.b.e.a<>(navigatorScope, u.b(DeploymentNavigator.class), null, navigatorFactory, singleton, navigatorTypes);
        String navigatorKey = i.a.b.e.b_2.a(navigatorDefinition.b(), null, companion.a());
        i.a.b.g.d_2 navigatorInstance = new i.a.b.g.d_2<>(navigatorDefinition);
        i.a.b.i.a.f(module, navigatorKey, navigatorInstance, false, 4, null);
        if (module.a()) {
            module.b().add(navigatorInstance);
        }
        new o<>(module, navigatorInstance);
    }

    /**
     * Called with the module being built; the cast makes any other argument type throw
     * ClassCastException.
     */
    @Override
    public Object j(Object obj) {
        configure((i.a.b.i.a) obj);
        return f.x.a;
    }
}
