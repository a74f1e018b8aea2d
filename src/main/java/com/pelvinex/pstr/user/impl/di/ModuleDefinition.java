/*
 * Fills a Koin module with the user feature's graph: four root-scope singletons and one
 * per-request LoginViewModel. Each block pairs a factory-lambda singleton from this package with a
 * BeanDefinition, derives an index key, stores the holder with saveMapping and, for singletons,
 * checks the eager flag. Nothing is constructed here; factories run only when a type is first
 * resolved, so block order does not affect resolution.
 */
package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.api.UserSessionApi;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.List;

/**
 * Declares the user module's five bindings. invoke receives the module and runs defineUserModule on it.
 */
final class ModuleDefinition extends Lambda implements Function1 {
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Each BeanDefinition gets no qualifier and an empty secondary-type list, so a binding is
     * found only by its exact declared class; asking for UserSessionApi finds UserApiImpl, but
     * asking for UserApiImpl itself does not.
     */
    public final void defineUserModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AuthStoreFactory preferencesFactory = AuthStoreFactory.instance;
        Kind singleton = Kind.Singleton;
        ScopeRegistry.Companion scopeCompanion = ScopeRegistry.Companion;
        StringQualifier preferencesScope = scopeCompanion.getRootScopeQualifier();
        List preferencesTypes = CollectionsKt.emptyList();
        BeanDefinition preferencesDefinition = new BeanDefinition<>(preferencesScope, Reflection.getOrCreateKotlinClass(UserPreferences.class), null, preferencesFactory, singleton, preferencesTypes);
        // The key is built from the primary type, a null qualifier and the root scope qualifier,
        // so each class holds one mapping; saveMapping with false refuses to overwrite, so
        // registering the same type twice fails instead of silently replacing it.
        String preferencesKey = BeanDefinitionKt.indexKey(preferencesDefinition.getPrimaryType(), null, scopeCompanion.getRootScopeQualifier());
        // SingleInstanceFactory builds the UserPreferences on first request and returns that
        // cached object for every later lookup.
        SingleInstanceFactory preferencesInstance = new SingleInstanceFactory<>(preferencesDefinition);
        module.saveMapping(preferencesKey, preferencesInstance, false);
        // True only when the module was created with createdAtStart set; UserModuleKt passes
        // false, so along that path nothing is queued for eager creation.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(preferencesInstance);
        }
        new Pair<>(module, preferencesInstance);
        LocalStoreFactory authFactory = LocalStoreFactory.instance;
        StringQualifier authScope = scopeCompanion.getRootScopeQualifier();
        List authTypes = CollectionsKt.emptyList();
        BeanDefinition authDefinition = new BeanDefinition<>(authScope, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, authFactory, singleton, authTypes);
        String authKey = BeanDefinitionKt.indexKey(authDefinition.getPrimaryType(), null, scopeCompanion.getRootScopeQualifier());
        SingleInstanceFactory authInstance = new SingleInstanceFactory<>(authDefinition);
        module.saveMapping(authKey, authInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(authInstance);
        }
        new Pair<>(module, authInstance);
        // UserRepo's factory reads the preferences and auth singletons from the scope, so those
        // two blocks must stay registered for it to resolve.
        UserRepositoryFactory repoFactory = UserRepositoryFactory.instance;
        StringQualifier repoScope = scopeCompanion.getRootScopeQualifier();
        List repoTypes = CollectionsKt.emptyList();
        BeanDefinition repoDefinition = new BeanDefinition<>(repoScope, Reflection.getOrCreateKotlinClass(UserRepo.class), null, repoFactory, singleton, repoTypes);
        String repoKey = BeanDefinitionKt.indexKey(repoDefinition.getPrimaryType(), null, scopeCompanion.getRootScopeQualifier());
        SingleInstanceFactory repoInstance = new SingleInstanceFactory<>(repoDefinition);
        module.saveMapping(repoKey, repoInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(repoInstance);
        }
        new Pair<>(module, repoInstance);
        UserViewModelFactory viewModelFactory = UserViewModelFactory.instance;
        StringQualifier viewModelScope = scopeCompanion.getRootScopeQualifier();
        // Only the view model block uses Kind.Factory with a FactoryInstanceFactory holder and leaves
        // out the eager-instance add-step. The other four use Kind.Singleton.
        Kind factory = Kind.Factory;
        List viewModelTypes = CollectionsKt.emptyList();
        BeanDefinition viewModelDefinition = new BeanDefinition<>(viewModelScope, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null, viewModelFactory, factory, viewModelTypes);
        // Unlike the other blocks, this key reuses the local viewModelScope rather than calling
        // getRootScopeQualifier again; both hold the root qualifier, so the key has the same form.
        String viewModelKey = BeanDefinitionKt.indexKey(viewModelDefinition.getPrimaryType(), null, viewModelScope);
        // FactoryInstanceFactory calls UserViewModelFactory on every lookup, so each request gets
        // a new LoginViewModel sharing the one cached UserRepo.
        FactoryInstanceFactory viewModelInstance = new FactoryInstanceFactory<>(viewModelDefinition);
        module.saveMapping(viewModelKey, viewModelInstance, false);
        new Pair<>(module, viewModelInstance);
        UserApiFactory apiFactory = UserApiFactory.instance;
        StringQualifier apiScope = scopeCompanion.getRootScopeQualifier();
        List apiTypes = CollectionsKt.emptyList();
        BeanDefinition apiDefinition = new BeanDefinition<>(apiScope, Reflection.getOrCreateKotlinClass(UserSessionApi.class), null, apiFactory, singleton, apiTypes);
        String apiKey = BeanDefinitionKt.indexKey(apiDefinition.getPrimaryType(), null, scopeCompanion.getRootScopeQualifier());
        SingleInstanceFactory apiInstance = new SingleInstanceFactory<>(apiDefinition);
        module.saveMapping(apiKey, apiInstance, false);
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(apiInstance);
        }
        new Pair<>(module, apiInstance);
    }

    @Override // Function1
    public Object invoke(Object obj) {
        // The argument is cast to Module; any other type fails here with a ClassCastException.
        defineUserModule((Module) obj);
        return Unit.INSTANCE;
    }
}
