/*
 * Fills the settings Koin module with five definitions: factories for LocaleResolver,
 * SettingsViewModelFactory, UpdatePopupPrefs and UpdateChecker, and a singleton for AppNavigator.
 * Every block builds a BeanDefinition under the root scope qualifier with no name and no secondary
 * types, then an index key from type and qualifier. It then wraps the definition in an instance
 * factory matching the kind and saves it into the module with saveMapping. SettingsModuleHolder
 * runs this once while building settingsModule. Definitions only hold lambdas, so their
 * dependencies are resolved when an instance is requested, not here.
 */
package com.pelvinex.pstr.setting;

import com.pelvinex.pstr.setting.api.AppNavigator;
import com.pelvinex.pstr.setting.prefs.LocaleResolver;
import com.pelvinex.pstr.setting.main.ui.SettingsViewModelFactory;
import com.pelvinex.pstr.setting.popup.UpdatePopupPrefs;
import com.pelvinex.pstr.setting.update.UpdateChecker;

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

final class SettingsModuleDefinition extends Lambda implements Function1 {
    public static final SettingsModuleDefinition INSTANCE = new SettingsModuleDefinition();

    SettingsModuleDefinition() {
        super(1);
    }

    public final void invoke(Module receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$this$module");
        // SettingsViewModelDefinition builds the LocaleResolver; the lambda names and the types
        // they produce differ, so match each block by its Function2 type argument.
        Function2<Scope, ParametersHolder, LocaleResolver> factoryDef = SettingsViewModelDefinition.INSTANCE;
        ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
        StringQualifier rootQualifier = scopeRegistry.getRootScopeQualifier();
        // The factory kind is shared by the four factory blocks, so each lookup of those types
        // builds a new instance.
        Kind factoryKind = Kind.Factory;
        List secondaryTypes = CollectionsKt.emptyList();
        BeanDefinition<LocaleResolver> beanDefinition = new BeanDefinition<>(rootQualifier, Reflection.getOrCreateKotlinClass(LocaleResolver.class), null, factoryDef, factoryKind, secondaryTypes);
        // The key combines the primary type, a null name and the root qualifier, so a second
        // unnamed definition of the same type in this module would hit the same key.
        String indexKey = BeanDefinitionKt.indexKey(beanDefinition.getPrimaryType(), null, rootQualifier);
        FactoryInstanceFactory<LocaleResolver> factoryInstanceFactory = new FactoryInstanceFactory<>(beanDefinition);
        // The false flag refuses to replace a mapping already saved under this key rather than
        // overriding it.
        receiver.saveMapping(indexKey, factoryInstanceFactory, false);
        new Pair(receiver, factoryInstanceFactory);

        Function2<Scope, ParametersHolder, SettingsViewModelFactory> factoryDef2 = SettingsMainViewModelDefinition.INSTANCE;
        StringQualifier rootQualifier2 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes2 = CollectionsKt.emptyList();
        BeanDefinition<SettingsViewModelFactory> beanDefinition2 = new BeanDefinition<>(rootQualifier2, Reflection.getOrCreateKotlinClass(SettingsViewModelFactory.class), null, factoryDef2, factoryKind, secondaryTypes2);
        String indexKey2 = BeanDefinitionKt.indexKey(beanDefinition2.getPrimaryType(), null, rootQualifier2);
        FactoryInstanceFactory<SettingsViewModelFactory> factoryInstanceFactory2 = new FactoryInstanceFactory<>(beanDefinition2);
        receiver.saveMapping(indexKey2, factoryInstanceFactory2, false);
        new Pair(receiver, factoryInstanceFactory2);

        // UpdatePopupPrefs is both a definition here and a dependency that
        // SettingsRepositoryDefinition resolves when it builds the UpdateChecker below.
        Function2<Scope, ParametersHolder, UpdatePopupPrefs> factoryDef3 = SettingsStorageDefinition.INSTANCE;
        StringQualifier rootQualifier3 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes3 = CollectionsKt.emptyList();
        BeanDefinition<UpdatePopupPrefs> beanDefinition3 = new BeanDefinition<>(rootQualifier3, Reflection.getOrCreateKotlinClass(UpdatePopupPrefs.class), null, factoryDef3, factoryKind, secondaryTypes3);
        String indexKey3 = BeanDefinitionKt.indexKey(beanDefinition3.getPrimaryType(), null, rootQualifier3);
        FactoryInstanceFactory<UpdatePopupPrefs> factoryInstanceFactory3 = new FactoryInstanceFactory<>(beanDefinition3);
        receiver.saveMapping(indexKey3, factoryInstanceFactory3, false);
        new Pair(receiver, factoryInstanceFactory3);

        // UpdateChecker also needs AppInfo and ApiEnvironment, which this module does not define,
        // so they must come from another module loaded into the same container.
        Function2<Scope, ParametersHolder, UpdateChecker> factoryDef4 = SettingsRepositoryDefinition.INSTANCE;
        StringQualifier rootQualifier4 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes4 = CollectionsKt.emptyList();
        BeanDefinition<UpdateChecker> beanDefinition4 = new BeanDefinition<>(rootQualifier4, Reflection.getOrCreateKotlinClass(UpdateChecker.class), null, factoryDef4, factoryKind, secondaryTypes4);
        String indexKey4 = BeanDefinitionKt.indexKey(beanDefinition4.getPrimaryType(), null, rootQualifier4);
        FactoryInstanceFactory<UpdateChecker> factoryInstanceFactory4 = new FactoryInstanceFactory<>(beanDefinition4);
        receiver.saveMapping(indexKey4, factoryInstanceFactory4, false);
        new Pair(receiver, factoryInstanceFactory4);

        Function2<Scope, ParametersHolder, AppNavigator> singleDef = SettingsApiDefinition.INSTANCE;
        // Singleton kind with a SingleInstanceFactory keeps the first AppNavigator built and
        // returns it to every later lookup.
        Kind singleKind = Kind.Singleton;
        StringQualifier rootQualifier5 = scopeRegistry.getRootScopeQualifier();
        List secondaryTypes5 = CollectionsKt.emptyList();
        BeanDefinition<AppNavigator> beanDefinition5 = new BeanDefinition<>(rootQualifier5, Reflection.getOrCreateKotlinClass(AppNavigator.class), null, singleDef, singleKind, secondaryTypes5);
        String indexKey5 = BeanDefinitionKt.indexKey(beanDefinition5.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        SingleInstanceFactory<AppNavigator> singleInstanceFactory5 = new SingleInstanceFactory<>(beanDefinition5);
        receiver.saveMapping(indexKey5, singleInstanceFactory5, false);
        // Singletons of a module created at start are instantiated eagerly.
        if (receiver.get_createdAtStart()) {
            // settingsModule is built with createdAtStart false, so for it this branch is skipped
            // and AppNavigator is created lazily.
            receiver.getEagerInstances().add(singleInstanceFactory5);
        }
        new Pair(receiver, singleInstanceFactory5);
    }

    @Override
    public Object invoke(Object p1) {
        // Untyped entry point that the module builder calls; it casts to Module, runs the typed
        // invoke and returns Unit.
        invoke((Module) p1);
        return Unit.INSTANCE;
    }
}
