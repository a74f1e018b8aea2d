/*
 * Fills a Koin module with the deployment feature's bindings, repeating the same manual steps for
 * each one. It creates a BeanDefinition holding the type, an optional qualifier and a factory
 * lambda, builds an index key from type, qualifier and root scope, and saves an instance factory
 * under that key. Storage, remote, repository, use case and navigator bindings are singletons,
 * built once on first request and then shared. View model related bindings and the two list
 * adapters are factories that produce a new object on every request. Nothing is constructed here,
 * because each lambda resolves its own dependencies only when it runs.
 */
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

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.List;

/**
 * Kotlin lambda of arity one whose single argument is the Module being filled. AppModuleKt passes
 * INSTANCE to the module builder, which creates the Module and then calls invoke with it.
 */
final class AppModuleDefinition extends Lambda implements Function1 {

    /**
     * Holds no state, so one shared instance serves every module build.
     */
    public static final AppModuleDefinition INSTANCE = new AppModuleDefinition();

    AppModuleDefinition() {

        // Records arity one for the Kotlin function machinery.
        super(1);
    }

    /**
     * Performs every registration on the given module in one pass. Running it twice on the same
     * module would collide with keys already saved, which saveMapping rejects because overriding
     * is turned off.
     */
    public final void configure(Module module) {
        // Fails fast with a NullPointerException if the module is null; the string is only the
        // name reported in that error.
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AppDatabaseFactory databaseFactory = AppDatabaseFactory.INSTANCE;
        // Kind stored on each singleton definition. The SingleInstanceFactory created for each of
        // them is what actually keeps the one instance.
        Kind singleton = Kind.Singleton;
        ScopeRegistry.Companion companion = ScopeRegistry.Companion;
        // Every binding in this module uses the root scope qualifier, so all of them are
        // registered and looked up through the root scope.
        StringQualifier databaseScope = companion.getRootScopeQualifier();
        // An empty secondary type list means AppDatabase can be fetched only by its own class, not
        // through a supertype or interface.
        List databaseTypes = CollectionsKt.emptyList();
        // A null qualifier makes this the default, unnamed AppDatabase binding, which is the one
        // the repository lambdas fetch with get(type, null, null).
        BeanDefinition databaseDefinition = new BeanDefinition<>(databaseScope, Reflection.getOrCreateKotlinClass(AppDatabase.class), null, databaseFactory, singleton, databaseTypes);
        // The key joins the class, the null qualifier and the root scope qualifier. An unqualified
        // lookup for AppDatabase rebuilds the same key and lands on this mapping.
        String databaseKey = BeanDefinitionKt.indexKey(databaseDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        // Creates the database on the first request and caches it, so the DAO, the store and the
        // master data repository all receive the same object.
        SingleInstanceFactory databaseInstance = new SingleInstanceFactory<>(databaseDefinition);
        // With overriding off, a second AppDatabase mapping under this key in the same module
        // raises an error instead of silently replacing this one.
        module.saveMapping(databaseKey, databaseInstance, false);
        // AppModuleKt builds this module with createdAtStart set to false. On that path this
        // branch never runs, the eager list stays empty, and the database waits for its first
        // request.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(databaseInstance);
        }
        new Pair<>(module, databaseInstance);
        // AppPreferences follows the same singleton steps, built from the Context by
        // LocalDataSourceFactory.
        LocalDataSourceFactory preferencesFactory = LocalDataSourceFactory.INSTANCE;
        StringQualifier preferencesScope = companion.getRootScopeQualifier();
        List preferencesTypes = CollectionsKt.emptyList();
        // This is an unqualified, root-scoped definition like the database, so
        // MasterDataRepositoryFactory reaches it with a plain get.
        BeanDefinition preferencesDefinition = new BeanDefinition<>(preferencesScope, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, preferencesFactory, singleton, preferencesTypes);
        String preferencesKey = BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory preferencesInstance = new SingleInstanceFactory<>(preferencesDefinition);
        module.saveMapping(preferencesKey, preferencesInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(preferencesInstance);
        }
        new Pair<>(module, preferencesInstance);
        // MasterDataStore is bound to a writer over the shared AppDatabase, which is why the
        // database must be resolvable before the store is first used.
        LocalRepositoryFactory storeFactory = LocalRepositoryFactory.INSTANCE;
        StringQualifier storeScope = companion.getRootScopeQualifier();
        List storeTypes = CollectionsKt.emptyList();
        // Bound under the MasterDataStore type only. Asking for the implementing class directly
        // would find no mapping, because no secondary types are listed.
        BeanDefinition storeDefinition = new BeanDefinition<>(storeScope, Reflection.getOrCreateKotlinClass(MasterDataStore.class), null, storeFactory, singleton, storeTypes);
        String storeKey = BeanDefinitionKt.indexKey(storeDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory storeInstance = new SingleInstanceFactory<>(storeDefinition);
        module.saveMapping(storeKey, storeInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(storeInstance);
        }
        new Pair<>(module, storeInstance);
        // MerchantApi is a singleton backed by the remote data source and Gson, so every merchant
        // screen talks through one instance.
        DataServiceFactory merchantApiFactory = DataServiceFactory.INSTANCE;
        StringQualifier merchantApiScope = companion.getRootScopeQualifier();
        List merchantApiTypes = CollectionsKt.emptyList();
        // The definition names the MerchantApi interface as its primary type, and that is the only
        // key callers can use.
        BeanDefinition merchantApiDefinition = new BeanDefinition<>(merchantApiScope, Reflection.getOrCreateKotlinClass(MerchantApi.class), null, merchantApiFactory, singleton, merchantApiTypes);
        String merchantApiKey = BeanDefinitionKt.indexKey(merchantApiDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory merchantApiInstance = new SingleInstanceFactory<>(merchantApiDefinition);
        module.saveMapping(merchantApiKey, merchantApiInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(merchantApiInstance);
        }
        new Pair<>(module, merchantApiInstance);
        // The use case is a singleton, so the navigator and every view model factory below share
        // one DeploymentUseCase object.
        AuthorizedServiceFactory useCaseFactory = AuthorizedServiceFactory.INSTANCE;
        StringQualifier useCaseScope = companion.getRootScopeQualifier();
        List useCaseTypes = CollectionsKt.emptyList();
        BeanDefinition useCaseDefinition = new BeanDefinition<>(useCaseScope, Reflection.getOrCreateKotlinClass(DeploymentUseCase.class), null, useCaseFactory, singleton, useCaseTypes);
        String useCaseKey = BeanDefinitionKt.indexKey(useCaseDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory useCaseInstance = new SingleInstanceFactory<>(useCaseDefinition);
        module.saveMapping(useCaseKey, useCaseInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(useCaseInstance);
        }
        new Pair<>(module, useCaseInstance);
        // DeploymentRemoteDataSource is registered after the lambdas that need it. This works
        // because those lambdas look it up only when they run, by which time the whole module is
        // saved.
        FileStoreFactory remoteSourceFactory = FileStoreFactory.INSTANCE;
        StringQualifier remoteSourceScope = companion.getRootScopeQualifier();
        List remoteSourceTypes = CollectionsKt.emptyList();
        // Its only dependency is ApiEnvironment, which comes from the scope rather than from this
        // module.
        BeanDefinition remoteSourceDefinition = new BeanDefinition<>(remoteSourceScope, Reflection.getOrCreateKotlinClass(DeploymentRemoteDataSource.class), null, remoteSourceFactory, singleton, remoteSourceTypes);
        String remoteSourceKey = BeanDefinitionKt.indexKey(remoteSourceDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory remoteSourceInstance = new SingleInstanceFactory<>(remoteSourceDefinition);
        module.saveMapping(remoteSourceKey, remoteSourceInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(remoteSourceInstance);
        }
        new Pair<>(module, remoteSourceInstance);
        // DeploymentDao is a singleton over the same AppDatabase instance that MasterDataStore and
        // MasterDataQueries use.
        DatabaseWrapperFactory daoFactory = DatabaseWrapperFactory.INSTANCE;
        StringQualifier daoScope = companion.getRootScopeQualifier();
        List daoTypes = CollectionsKt.emptyList();
        BeanDefinition daoDefinition = new BeanDefinition<>(daoScope, Reflection.getOrCreateKotlinClass(DeploymentDao.class), null, daoFactory, singleton, daoTypes);
        String daoKey = BeanDefinitionKt.indexKey(daoDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory daoInstance = new SingleInstanceFactory<>(daoDefinition);
        module.saveMapping(daoKey, daoInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(daoInstance);
        }
        new Pair<>(module, daoInstance);
        // MasterDataQueries combines the remote source, preferences, store and database. As a
        // singleton it is the same object in the use case, the navigator and the view model
        // factories.
        MasterDataRepositoryFactory masterDataFactory = MasterDataRepositoryFactory.INSTANCE;
        StringQualifier masterDataScope = companion.getRootScopeQualifier();
        List masterDataTypes = CollectionsKt.emptyList();
        BeanDefinition masterDataDefinition = new BeanDefinition<>(masterDataScope, Reflection.getOrCreateKotlinClass(MasterDataQueries.class), null, masterDataFactory, singleton, masterDataTypes);
        String masterDataKey = BeanDefinitionKt.indexKey(masterDataDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory masterDataInstance = new SingleInstanceFactory<>(masterDataDefinition);
        module.saveMapping(masterDataKey, masterDataInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(masterDataInstance);
        }
        new Pair<>(module, masterDataInstance);
        // From here on, the bindings use factory kind, so each get builds a fresh object wired to
        // the current singletons.
        MainUiFactory mainUiFactory = MainUiFactory.INSTANCE;
        StringQualifier mainUiScope = companion.getRootScopeQualifier();
        // Shared by every factory binding that follows.
        Kind factoryKind = Kind.Factory;
        List mainUiTypes = CollectionsKt.emptyList();
        // Apart from its kind, this definition matches the singleton ones: unqualified,
        // root-scoped, with no secondary types.
        BeanDefinition mainUiDefinition = new BeanDefinition<>(mainUiScope, Reflection.getOrCreateKotlinClass(DeploymentViewModelFactory.class), null, mainUiFactory, factoryKind, mainUiTypes);
        // Uses mainUiScope directly, which holds the same root qualifier the singleton keys get
        // from the companion.
        String mainUiKey = BeanDefinitionKt.indexKey(mainUiDefinition.getPrimaryType(), null, mainUiScope);
        // FactoryInstanceFactory keeps no instance. Factory bindings are never put on the eager
        // list, so no createdAtStart check follows here or in the factory blocks below.
        FactoryInstanceFactory mainUiInstance = new FactoryInstanceFactory<>(mainUiDefinition);
        // This key also rejects a duplicate mapping, because overriding is off.
        module.saveMapping(mainUiKey, mainUiInstance, false);
        new Pair<>(module, mainUiInstance);
        MerchantUiFactory merchantUiFactory = MerchantUiFactory.INSTANCE;
        StringQualifier merchantUiScope = companion.getRootScopeQualifier();
        List merchantUiTypes = CollectionsKt.emptyList();
        // Each request yields a new MerchantViewModelFactory; its five dependencies are all
        // resolved from the scope when it is built.
        BeanDefinition merchantUiDefinition = new BeanDefinition<>(merchantUiScope, Reflection.getOrCreateKotlinClass(MerchantViewModelFactory.class), null, merchantUiFactory, factoryKind, merchantUiTypes);
        String merchantUiKey = BeanDefinitionKt.indexKey(merchantUiDefinition.getPrimaryType(), null, merchantUiScope);
        FactoryInstanceFactory merchantUiInstance = new FactoryInstanceFactory<>(merchantUiDefinition);
        module.saveMapping(merchantUiKey, merchantUiInstance, false);
        new Pair<>(module, merchantUiInstance);
        // PosItemUiFactory supplies the positem-package DeploymentViewModelFactory, a different
        // class from the one registered just above.
        PosItemUiFactory posItemUiFactory = PosItemUiFactory.INSTANCE;
        StringQualifier posItemUiScope = companion.getRootScopeQualifier();
        List posItemUiTypes = CollectionsKt.emptyList();
        // The two DeploymentViewModelFactory classes share a simple name but live in different
        // packages. The key uses the full class name, so the two bindings do not clash.
        BeanDefinition posItemUiDefinition = new BeanDefinition<>(posItemUiScope, Reflection.getOrCreateKotlinClass(com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui.DeploymentViewModelFactory.class), null, posItemUiFactory, factoryKind, posItemUiTypes);
        String posItemUiKey = BeanDefinitionKt.indexKey(posItemUiDefinition.getPrimaryType(), null, posItemUiScope);
        FactoryInstanceFactory posItemUiInstance = new FactoryInstanceFactory<>(posItemUiDefinition);
        module.saveMapping(posItemUiKey, posItemUiInstance, false);
        new Pair<>(module, posItemUiInstance);
        CompetitorUiFactory competitorUiFactory = CompetitorUiFactory.INSTANCE;
        StringQualifier competitorUiScope = companion.getRootScopeQualifier();
        List competitorUiTypes = CollectionsKt.emptyList();
        // The competitor view model factory gets a new instance per request, built from the master
        // data repository, the user session and the use case.
        BeanDefinition competitorUiDefinition = new BeanDefinition<>(competitorUiScope, Reflection.getOrCreateKotlinClass(CompetitorViewModelFactory.class), null, competitorUiFactory, factoryKind, competitorUiTypes);
        String competitorUiKey = BeanDefinitionKt.indexKey(competitorUiDefinition.getPrimaryType(), null, competitorUiScope);
        FactoryInstanceFactory competitorUiInstance = new FactoryInstanceFactory<>(competitorUiDefinition);
        module.saveMapping(competitorUiKey, competitorUiInstance, false);
        new Pair<>(module, competitorUiInstance);
        // DeployedItemsViewModelFactory is created fresh on each request from the master data
        // repository and the user session.
        PosItemListUiFactory posItemListUiFactory = PosItemListUiFactory.INSTANCE;
        StringQualifier posItemListUiScope = companion.getRootScopeQualifier();
        List posItemListUiTypes = CollectionsKt.emptyList();
        // Unqualified like the other view model bindings, so a plain get for
        // DeployedItemsViewModelFactory finds it.
        BeanDefinition posItemListUiDefinition = new BeanDefinition<>(posItemListUiScope, Reflection.getOrCreateKotlinClass(DeployedItemsViewModelFactory.class), null, posItemListUiFactory, factoryKind, posItemListUiTypes);
        String posItemListUiKey = BeanDefinitionKt.indexKey(posItemListUiDefinition.getPrimaryType(), null, posItemListUiScope);
        FactoryInstanceFactory posItemListUiInstance = new FactoryInstanceFactory<>(posItemListUiDefinition);
        module.saveMapping(posItemListUiKey, posItemListUiInstance, false);
        new Pair<>(module, posItemListUiInstance);
        // Registers PosItemViewModel from the competitor package as a factory binding, so each
        // request constructs a new view model.
        CompetitorItemsUiFactory competitorItemsUiFactory = CompetitorItemsUiFactory.INSTANCE;
        StringQualifier competitorItemsUiScope = companion.getRootScopeQualifier();
        // The empty secondary type list is passed inline here instead of through a local variable.
        BeanDefinition competitorItemsUiDefinition = new BeanDefinition<>(competitorItemsUiScope, Reflection.getOrCreateKotlinClass(com.pelvinex.pstr.deployment.impl.producer.ui.competitor.ui.PosItemViewModel.class), null, competitorItemsUiFactory, factoryKind, CollectionsKt.emptyList());
        String competitorItemsUiKey = BeanDefinitionKt.indexKey(competitorItemsUiDefinition.getPrimaryType(), null, competitorItemsUiScope);
        // The instance factory is not kept in a local, but it is saved under the same kind of
        // type, null qualifier and root key as the others.
        module.saveMapping(competitorItemsUiKey, new FactoryInstanceFactory<>(competitorItemsUiDefinition), false);
        // DraftsViewModelFactory is a factory binding, so each drafts adapter built by
        // PageTypeFactory receives its own instance.
        PageRepositoryFactory draftsViewModelFactory = PageRepositoryFactory.INSTANCE;
        StringQualifier draftsViewModelScope = companion.getRootScopeQualifier();
        List draftsViewModelTypes = CollectionsKt.emptyList();
        // The definition is unqualified and root-scoped; its lambda pulls the DAO, use case, user
        // session and Gson from the scope.
        BeanDefinition draftsViewModelDefinition = new BeanDefinition<>(draftsViewModelScope, Reflection.getOrCreateKotlinClass(DraftsViewModelFactory.class), null, draftsViewModelFactory, factoryKind, draftsViewModelTypes);
        String draftsViewModelKey = BeanDefinitionKt.indexKey(draftsViewModelDefinition.getPrimaryType(), null, draftsViewModelScope);
        FactoryInstanceFactory draftsViewModelInstance = new FactoryInstanceFactory<>(draftsViewModelDefinition);
        module.saveMapping(draftsViewModelKey, draftsViewModelInstance, false);
        new Pair<>(module, draftsViewModelInstance);
        // PublishedViewModelFactory is a factory binding as well, so each PublishedAdapter from
        // DeploymentPageFactory gets a separate one.
        CachedPageFactory publishedViewModelFactory = CachedPageFactory.INSTANCE;
        StringQualifier publishedViewModelScope = companion.getRootScopeQualifier();
        List publishedViewModelTypes = CollectionsKt.emptyList();
        // The only dependency resolved for it is the shared DeploymentUseCase singleton.
        BeanDefinition publishedViewModelDefinition = new BeanDefinition<>(publishedViewModelScope, Reflection.getOrCreateKotlinClass(PublishedViewModelFactory.class), null, publishedViewModelFactory, factoryKind, publishedViewModelTypes);
        String publishedViewModelKey = BeanDefinitionKt.indexKey(publishedViewModelDefinition.getPrimaryType(), null, publishedViewModelScope);
        FactoryInstanceFactory publishedViewModelInstance = new FactoryInstanceFactory<>(publishedViewModelDefinition);
        module.saveMapping(publishedViewModelKey, publishedViewModelInstance, false);
        new Pair<>(module, publishedViewModelInstance);
        // Both list adapters share one type and are told apart by their qualifier
        StringQualifier myDraft = QualifierKt.named("MyDraft");
        // Builds DraftsAdapter objects, reading the page type from the parameters passed with the
        // request.
        PageTypeFactory draftsAdapterFactory = PageTypeFactory.INSTANCE;
        StringQualifier draftsAdapterScope = companion.getRootScopeQualifier();
        List draftsAdapterTypes = CollectionsKt.emptyList();
        // Callers must ask for BaseListAdapter with the "MyDraft" qualifier and at least one
        // Integer parameter, which PageTypeFactory reads as the page type.
        BeanDefinition draftsAdapterDefinition = new BeanDefinition<>(draftsAdapterScope, Reflection.getOrCreateKotlinClass(BaseListAdapter.class), myDraft, draftsAdapterFactory, factoryKind, draftsAdapterTypes);
        // The qualifier is part of this key, so this mapping and the "Deployment" one coexist
        // under the same type. An unqualified BaseListAdapter request matches neither.
        String draftsAdapterKey = BeanDefinitionKt.indexKey(draftsAdapterDefinition.getPrimaryType(), myDraft, draftsAdapterScope);
        FactoryInstanceFactory draftsAdapterInstance = new FactoryInstanceFactory<>(draftsAdapterDefinition);
        module.saveMapping(draftsAdapterKey, draftsAdapterInstance, false);
        new Pair<>(module, draftsAdapterInstance);
        // The second qualifier selects the PublishedAdapter binding.
        StringQualifier deployment = QualifierKt.named("Deployment");
        DeploymentPageFactory publishedAdapterFactory = DeploymentPageFactory.INSTANCE;
        StringQualifier publishedAdapterScope = companion.getRootScopeQualifier();
        List publishedAdapterTypes = CollectionsKt.emptyList();
        // The type is the same BaseListAdapter class as the drafts adapter; only the "Deployment"
        // qualifier tells the two apart.
        BeanDefinition publishedAdapterDefinition = new BeanDefinition<>(publishedAdapterScope, Reflection.getOrCreateKotlinClass(BaseListAdapter.class), deployment, publishedAdapterFactory, factoryKind, publishedAdapterTypes);
        // Passing the qualifier here must match the one in the definition, or lookups by that
        // qualifier would miss this mapping.
        String publishedAdapterKey = BeanDefinitionKt.indexKey(publishedAdapterDefinition.getPrimaryType(), deployment, publishedAdapterScope);
        FactoryInstanceFactory publishedAdapterInstance = new FactoryInstanceFactory<>(publishedAdapterDefinition);
        module.saveMapping(publishedAdapterKey, publishedAdapterInstance, false);
        new Pair<>(module, publishedAdapterInstance);
        // DeploymentNavigator is the last singleton, assembled from the use case, DAO, master data
        // repository and user session.
        ApplicationFactory navigatorFactory = ApplicationFactory.INSTANCE;
        StringQualifier navigatorScope = companion.getRootScopeQualifier();
        List navigatorTypes = CollectionsKt.emptyList();
        // It is registered with singleton kind, so the navigator built on first request is reused,
        // unlike the factory bindings just above.
        BeanDefinition navigatorDefinition = new BeanDefinition<>(navigatorScope, Reflection.getOrCreateKotlinClass(DeploymentNavigator.class), null, navigatorFactory, singleton, navigatorTypes);
        // The key carries a null qualifier and the root scope, so a plain get for
        // DeploymentNavigator resolves here.
        String navigatorKey = BeanDefinitionKt.indexKey(navigatorDefinition.getPrimaryType(), null, companion.getRootScopeQualifier());
        SingleInstanceFactory navigatorInstance = new SingleInstanceFactory<>(navigatorDefinition);
        module.saveMapping(navigatorKey, navigatorInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(navigatorInstance);
        }
        new Pair<>(module, navigatorInstance);
    }

    /**
     * Generic entry point called by the module builder. The argument is cast to Module, so any
     * other object causes a ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        configure((Module) obj);
        // Returns Unit because the Kotlin function type must produce a value, even though
        // configure itself returns nothing.
        return Unit.INSTANCE;
    }
}
