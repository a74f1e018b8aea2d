/*
 * Holds the module declaration that fills a Koin Module with six biometric definitions. Each
 * registration follows the same steps: wrap a definition lambda and its primary type in a
 * BeanDefinition scoped to the root scope, derive the index key, wrap the definition in an
 * instance factory, and save it under that key. The lambdas only call scope.get when they are
 * invoked, so the order of registration does not matter. BiometricController depends on the
 * checker and both proxies, FingerprintV23Proxy depends on the cipher, and both proxies and the
 * controller depend on a Context that no registration here supplies.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.BiometricController;
import app.biometric.auth.BiometricSupportChecker;
import app.biometric.auth.dialog.FingerprintKeyCipher;
import app.biometric.auth.dialog.FingerprintV23Proxy;
import app.biometric.auth.v28.FingerprintV28Proxy;
import app.biometric.prompt.BiometricPrompter;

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
 * Registers the biometric types into the module passed to invoke. invoke(Object) runs invoke(Module) and returns Unit.INSTANCE.
 */
final class BiometricModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared stateless instance that BiometricModuleKt passes to the module builder.
     */
    public static final BiometricModuleDefinition INSTANCE = new BiometricModuleDefinition();

    BiometricModuleDefinition() {
        super(1);
    }

    /**
     * Generic Function1 entry point called by Koin's module builder; the cast assumes the argument
     * is a Module.
     */
    @Override
    public Object invoke(Object obj) {
        invoke((Module) obj);
        return Unit.INSTANCE;
    }

    /**
     * BiometricPrompter is registered with Kind.Singleton and the other five types with
     * Kind.Factory. Each one sits under a key built from its definition's getPrimaryType() and a qualifier, with
     * the list from CollectionsKt.emptyList().
     */
    public final void invoke(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        AuthLauncherDefinition authLauncherDefinition = AuthLauncherDefinition.INSTANCE;
        Kind singleton = Kind.Singleton;
        ScopeRegistry.Companion scopeRegistry = ScopeRegistry.Companion;
        StringQualifier launcherScopeQualifier = scopeRegistry.getRootScopeQualifier();
        List launcherTypes = CollectionsKt.emptyList();
        // The arguments are the scope qualifier, the primary type, a null qualifier, the lambda
        // that builds the instance, the kind, and an empty list of secondary types. As a result,
        // the definition is found only under BiometricPrompter itself.
        BeanDefinition launcherDefinition = new BeanDefinition<>(launcherScopeQualifier, Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, authLauncherDefinition, singleton, launcherTypes);
        // The key joins the primary type, the null qualifier and the root scope qualifier, so the
        // entry is keyed by type alone within the root scope.
        String launcherKey = BeanDefinitionKt.indexKey(launcherDefinition.getPrimaryType(), null, scopeRegistry.getRootScopeQualifier());
        // SingleInstanceFactory keeps the first instance it creates, so later gets return the
        // launcher built by that first call.
        SingleInstanceFactory launcherFactory = new SingleInstanceFactory<>(launcherDefinition);
        // The false argument disallows overriding, so a second mapping under the same key in this
        // module raises an error instead of replacing the first.
        module.saveMapping(launcherKey, launcherFactory, false);
        // Only the launcher factory is added to module.getEagerInstances(), and only when module.get_createdAtStart() is true.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(launcherFactory);
        }
        new Pair<>(module, launcherFactory);

        PromptDefinition promptDefinition = PromptDefinition.INSTANCE;
        StringQualifier cipherScopeQualifier = scopeRegistry.getRootScopeQualifier();
        // One Kind.Factory value is reused for the five remaining definitions.
        Kind factory = Kind.Factory;
        List cipherTypes = CollectionsKt.emptyList();
        BeanDefinition cipherDefinition = new BeanDefinition<>(cipherScopeQualifier, Reflection.getOrCreateKotlinClass(FingerprintKeyCipher.class), null, promptDefinition, factory, cipherTypes);
        String cipherKey = BeanDefinitionKt.indexKey(cipherDefinition.getPrimaryType(), null, cipherScopeQualifier);
        // FactoryInstanceFactory calls its lambda on every get, so each resolution of this type
        // and of the remaining four yields a new object.
        FactoryInstanceFactory cipherFactory = new FactoryInstanceFactory<>(cipherDefinition);
        module.saveMapping(cipherKey, cipherFactory, false);
        new Pair<>(module, cipherFactory);

        AuthenticatorDefinition authenticatorDefinition = AuthenticatorDefinition.INSTANCE;
        StringQualifier v23ScopeQualifier = scopeRegistry.getRootScopeQualifier();
        List v23Types = CollectionsKt.emptyList();
        BeanDefinition v23Definition = new BeanDefinition<>(v23ScopeQualifier, Reflection.getOrCreateKotlinClass(FingerprintV23Proxy.class), null, authenticatorDefinition, factory, v23Types);
        String v23Key = BeanDefinitionKt.indexKey(v23Definition.getPrimaryType(), null, v23ScopeQualifier);
        FactoryInstanceFactory v23Factory = new FactoryInstanceFactory<>(v23Definition);
        module.saveMapping(v23Key, v23Factory, false);
        new Pair<>(module, v23Factory);

        SupportHelperDefinition supportHelperDefinition = SupportHelperDefinition.INSTANCE;
        StringQualifier v28ScopeQualifier = scopeRegistry.getRootScopeQualifier();
        List v28Types = CollectionsKt.emptyList();
        BeanDefinition v28Definition = new BeanDefinition<>(v28ScopeQualifier, Reflection.getOrCreateKotlinClass(FingerprintV28Proxy.class), null, supportHelperDefinition, factory, v28Types);
        String v28Key = BeanDefinitionKt.indexKey(v28Definition.getPrimaryType(), null, v28ScopeQualifier);
        FactoryInstanceFactory v28Factory = new FactoryInstanceFactory<>(v28Definition);
        module.saveMapping(v28Key, v28Factory, false);
        new Pair<>(module, v28Factory);

        CheckerDefinition checkerDefinition = CheckerDefinition.INSTANCE;
        StringQualifier checkerScopeQualifier = scopeRegistry.getRootScopeQualifier();
        List checkerTypes = CollectionsKt.emptyList();
        BeanDefinition checkerBeanDefinition = new BeanDefinition<>(checkerScopeQualifier, Reflection.getOrCreateKotlinClass(BiometricSupportChecker.class), null, checkerDefinition, factory, checkerTypes);
        String checkerKey = BeanDefinitionKt.indexKey(checkerBeanDefinition.getPrimaryType(), null, checkerScopeQualifier);
        FactoryInstanceFactory checkerFactory = new FactoryInstanceFactory<>(checkerBeanDefinition);
        module.saveMapping(checkerKey, checkerFactory, false);
        new Pair<>(module, checkerFactory);

        ManagerDefinition managerDefinition = ManagerDefinition.INSTANCE;
        StringQualifier controllerScopeQualifier = scopeRegistry.getRootScopeQualifier();
        List controllerTypes = CollectionsKt.emptyList();
        // Resolving BiometricController pulls in every other factory type registered here through
        // ManagerDefinition, and creates new instances of each on every resolution.
        BeanDefinition controllerDefinition = new BeanDefinition<>(controllerScopeQualifier, Reflection.getOrCreateKotlinClass(BiometricController.class), null, managerDefinition, factory, controllerTypes);
        String controllerKey = BeanDefinitionKt.indexKey(controllerDefinition.getPrimaryType(), null, controllerScopeQualifier);
        FactoryInstanceFactory controllerFactory = new FactoryInstanceFactory<>(controllerDefinition);
        module.saveMapping(controllerKey, controllerFactory, false);
        new Pair<>(module, controllerFactory);
    }
}
