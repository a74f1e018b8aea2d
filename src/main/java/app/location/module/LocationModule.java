/*
 * Builds a Koin module that registers a root-scope singleton of ApiKeyMapProvider, created by
 * LocationProviderFactory, and records the caller's pin icon in the shared SdkConfig while doing
 * so. The declaration is a local class capturing pinIconResId, and ModuleDSLKt.module runs it
 * against a fresh module.
 */
package app.location.module;

import app.location.impl.SdkConfig;
import app.map.ApiKeyMapProvider;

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
import org.koin.dsl.ModuleDSLKt;

import java.util.List;

public final class LocationModule {
    /**
     * Each call builds a new module. The pin icon is written into the shared SdkConfig only when the
     * module is configured, so the last configured module decides it.
     */
    public static final Module createModule(int pinIconResId) {
        // A local class so configure can read the captured pinIconResId; the 1 passed to Lambda is
        // its arity.
        final class ModuleConfig extends Lambda implements Function1 {
            ModuleConfig() {
                super(1);
            }

            public final void configure(Module module) {
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // This runs before the provider is registered, so the pin icon is set whenever this
                // module is used.
                SdkConfig.instance.setPinIconResId(pinIconResId);
                LocationProviderFactory factory = LocationProviderFactory.instance;
                Kind kind = Kind.Singleton;
                ScopeRegistry.Companion qualifier = ScopeRegistry.Companion;
                StringQualifier scope = qualifier.getRootScopeQualifier();
                List list = CollectionsKt.emptyList();
                // No qualifier and no secondary types, so the definition is found only by asking
                // for ApiKeyMapProvider itself.
                BeanDefinition definition = new BeanDefinition<>(scope, Reflection.getOrCreateKotlinClass(ApiKeyMapProvider.class), null, factory, kind, list);
                // The index key combines the primary type, the null qualifier and the root scope
                // qualifier.
                String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier.getRootScopeQualifier());
                // SingleInstanceFactory creates the provider on first resolution and returns that
                // same instance afterwards.
                SingleInstanceFactory factoryInstance = new SingleInstanceFactory<>(definition);
                // false forbids overriding a mapping already saved under this key.
                module.saveMapping(key, factoryInstance, false);
                // createModule passes false to module(), so nothing is queued for eager creation
                // here.
                if (module.get_createdAtStart()) {
                    module.getEagerInstances().add(factoryInstance);
                }
                new Pair<>(module, factoryInstance);
            }

            @Override
            public Object invoke(Object value) {
                configure((Module) value);
                return Unit.INSTANCE;
            }
        }
        return ModuleDSLKt.module(false, new ModuleConfig());
    }
}
