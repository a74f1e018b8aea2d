/*
 * Fills the main Koin module with three definitions: factories for HomeViewModelFactory and
 * DeploymentViewModelFactory, and a singleton for ActivityHooks. Each block follows the same
 * steps: it wraps the definition lambda in a BeanDefinition under the root scope qualifier and
 * derives an index key from the type. It then wraps the definition in an instance factory that
 * matches the kind and saves that under the key in the module. MainModuleHolder runs this once
 * when it builds mainModule.
 */
package com.pelvinex.pstr.main.inject;

import com.pelvinex.pstr.main.api.ActivityHooks;
import com.pelvinex.pstr.main.home.HomeViewModelFactory;
import com.pelvinex.pstr.main.home2.DeploymentViewModelFactory;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.BeanDefinitionKt;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.core.scope.Scope;

import java.util.List;

final class MainModuleDefinition extends Lambda implements Function1 {
    public static final MainModuleDefinition INSTANCE = new MainModuleDefinition();

    MainModuleDefinition() {
        super(1);
    }

    public final void invoke(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        Function2<Scope, ParametersHolder, HomeViewModelFactory> factoryDef = HomeDefinition.INSTANCE;
        ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
        StringQualifier rootQualifier = scopeRegistry.getRootScopeQualifier();
        Kind factoryKind = Kind.Factory;
        List secondaryTypes = CollectionsKt.emptyList();
        // Arguments are the root scope qualifier, the primary type, no name qualifier, the lambda
        // that builds the instance, the kind and no secondary types, so the definition is found
        // only as HomeViewModelFactory itself.
        BeanDefinition<HomeViewModelFactory> beanDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(HomeViewModelFactory.class), null, factoryDef, factoryKind, secondaryTypes);
        // The key is made from the primary type, a null name and the scope qualifier, so another
        // unnamed HomeViewModelFactory definition in the root scope would produce the same key.
        String indexKey = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootQualifier);
        // A FactoryInstanceFactory calls HomeDefinition anew for each lookup, so every request
        // yields a fresh HomeViewModelFactory.
        FactoryInstanceFactory<HomeViewModelFactory> factoryInstanceFactory = new FactoryInstanceFactory<>(beanDefinition);
        // The false flag refuses to override a mapping already saved under this key.
        receiver.saveMapping(indexKey, factoryInstanceFactory, false);
        new Pair(receiver, factoryInstanceFactory);

        Function2<Scope, ParametersHolder, DeploymentViewModelFactory> factoryDef2 = ViewModelFactoryDefinition.INSTANCE;
        StringQualifier rootQualifier2 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes2 = CollectionsKt.emptyList();
        BeanDefinition<DeploymentViewModelFactory> beanDefinition2 = new BeanDefinition<>(rootQualifier2, Reflection.getOrCreateKotlinClass(DeploymentViewModelFactory.class), null, factoryDef2, factoryKind, secondaryTypes2);
        String indexKey2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, rootQualifier2);
        FactoryInstanceFactory<DeploymentViewModelFactory> factoryInstanceFactory2 = new FactoryInstanceFactory<>(beanDefinition2);
        receiver.saveMapping(indexKey2, factoryInstanceFactory2, false);
        new Pair(receiver, factoryInstanceFactory2);

        Function2<Scope, ParametersHolder, ActivityHooks> singleDef = MainApiDefinition.INSTANCE;
        // Singleton kind, paired below with a SingleInstanceFactory, keeps one ActivityHooks
        // instance once it has first been created.
        Kind singleKind = Kind.Singleton;
        StringQualifier rootQualifier3 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes3 = CollectionsKt.emptyList();
        BeanDefinition<ActivityHooks> beanDefinition3 = new BeanDefinition<>(rootQualifier3, Reflection.getOrCreateKotlinClass(ActivityHooks.class), null, singleDef, singleKind, secondaryTypes3);
        String indexKey3 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory<ActivityHooks> singleInstanceFactory3 = new SingleInstanceFactory<>(beanDefinition3);
        receiver.saveMapping(indexKey3, singleInstanceFactory3, false);
        // Singletons of a module created at start are instantiated eagerly.
        if (receiver.get_createdAtStart()) {
            // mainModule is built with createdAtStart false, so for it this branch is skipped and
            // the navigator is created on first request.
            receiver.getEagerInstances().add(singleInstanceFactory3);
        }
        new Pair(receiver, singleInstanceFactory3);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point that the module builder calls; it forwards to the typed invoke and
        // returns Unit.
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
