/*
 * Koin declaration lambda that registers RootChecker as a root-scope singleton produced by
 * RootCheckerFactory. RootModule passes the shared instance to module(), which invokes it with the
 * new module; invoke casts its argument and delegates to configure.
 */
package app.root.impl;

import app.root.api.RootChecker;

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
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.List;

final class RootModuleConfig extends Lambda implements Function1 {
    public static final RootModuleConfig instance = new RootModuleConfig();

    RootModuleConfig() {
        super(1);
    }

    public final void configure(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        RootCheckerFactory factory = RootCheckerFactory.instance;
        Kind kind = Kind.Singleton;
        ScopeRegistry.Companion qualifier = ScopeRegistry.Companion;
        StringQualifier scope = qualifier.getRootScopeQualifier();
        List list = CollectionsKt.emptyList();
        // No qualifier and no secondary types, so only a request for RootChecker itself finds this
        // definition.
        BeanDefinition definition = new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(RootChecker.class), null, factory, kind, list);
        String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier.getRootScopeQualifier());
        // The singleton factory runs RootCheckerFactory on the first resolution and reuses that
        // checker, so the one-time root check is shared by every consumer of this Koin instance.
        SingleInstanceFactory factoryInstance = new SingleInstanceFactory<>(definition);
        // false forbids overriding a mapping already saved under this key.
        module.saveMapping(key, factoryInstance, false);
        // RootModule builds with createdAtStart false, so the checker is created lazily.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(factoryInstance);
        }
        new Pair<>(module, factoryInstance);
    }

    @Override
    public Object invoke(Object value) {
        // Runs the registration on the module passed in and returns Unit.INSTANCE for every call.
        configure((Module) value);
        return Unit.INSTANCE;
    }
}
