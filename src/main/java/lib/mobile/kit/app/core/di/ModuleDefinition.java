/*
 * Registers three bindings in the given Koin module, all in the root scope and without a
 * qualifier. Each follows the same steps: build a BeanDefinition from the primary type, factory
 * function and kind; derive its index key; wrap it in an instance factory; then store that factory
 * under the key. The kind chosen decides whether a resolution reuses one object or builds a new
 * one.
 */
package lib.mobile.kit.app.core.di;

import com.google.gson.Gson;

import lib.mobile.kit.app.core.crypto.CryptoProvider;
import app.client.shared.core.common.device.DeviceInfoProvider;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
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
 * Fills the module with three definitions: Gson with the Singleton kind, DeviceInfoProvider and
 * CryptoProvider with the Factory kind.
 */
final class ModuleDefinition implements Function1<Module, Unit> {
    /**
     * AppModule passes this instance to ModuleDSLKt.module, which calls invoke on the Module it
     * creates.
     */
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    @Override
    public Unit invoke(Module module) {
        /*
         * Single instance of Gson
         */
        Kind singletonKind = Kind.Singleton;
        ScopeRegistry.Companion registry = ScopeRegistry.Companion;
        StringQualifier gsonScopeQualifier = registry.getRootScopeQualifier();
        List gsonSecondaryTypes = CollectionsKt.emptyList();
        // Arguments in order: scope qualifier, primary type, definition qualifier (none), creating
        // function, kind, extra types to bind (none).
        BeanDefinition gsonDefinition = new BeanDefinition<>(gsonScopeQualifier, Reflection.getOrCreateKotlinClass(Gson.class), null,
                GsonFactory.INSTANCE, singletonKind, gsonSecondaryTypes);
        // The key joins the primary type, the null qualifier and the root scope qualifier, so
        // lookups must ask for Gson with no qualifier in the root scope to find this entry.
        String gsonIndexKey = BeanDefinitionKt.indexKey(gsonDefinition.getPrimaryType(), null, registry.getRootScopeQualifier());
        // SingleInstanceFactory creates the Gson on first resolution and returns that same object
        // afterwards.
        SingleInstanceFactory gsonInstanceFactory = new SingleInstanceFactory<>(gsonDefinition);
        // The false flag refuses to override, so a key already mapped in this module is rejected
        // rather than replaced.
        module.saveMapping(gsonIndexKey, gsonInstanceFactory, false);
        // Only the Gson definition is added to module.getEagerInstances(), and only when module.get_createdAtStart() is true.
        if (module.get_createdAtStart()) {
            module.getEagerInstances().add(gsonInstanceFactory);
        }
        new Pair<>(module, gsonInstanceFactory);

        StringQualifier deviceInfoScopeQualifier = registry.getRootScopeQualifier();
        // Also used for the CryptoProvider definition below, which shares registry too.
        Kind factoryKind = Kind.Factory;
        List deviceInfoSecondaryTypes = CollectionsKt.emptyList();
        BeanDefinition deviceInfoDefinition = new BeanDefinition<>(deviceInfoScopeQualifier, Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class), null,
                ContextFactory.INSTANCE, factoryKind, deviceInfoSecondaryTypes);
        String deviceInfoIndexKey = BeanDefinitionKt.indexKey(deviceInfoDefinition.getPrimaryType(), null, deviceInfoScopeQualifier);
        // FactoryInstanceFactory runs ContextFactory on every resolution, so each request gets a
        // new ContextStore.
        FactoryInstanceFactory deviceInfoInstanceFactory = new FactoryInstanceFactory<>(deviceInfoDefinition);
        module.saveMapping(deviceInfoIndexKey, deviceInfoInstanceFactory, false);
        new Pair<>(module, deviceInfoInstanceFactory);

        /*
         * Provide the provider used for encrypting data
         */
        StringQualifier cryptoScopeQualifier = registry.getRootScopeQualifier();
        List cryptoSecondaryTypes = CollectionsKt.emptyList();
        // UserCryptoFactory fixes the key alias to "user" for every instance built here.
        BeanDefinition cryptoDefinition = new BeanDefinition<>(cryptoScopeQualifier, Reflection.getOrCreateKotlinClass(CryptoProvider.class), null,
                UserCryptoFactory.INSTANCE, factoryKind, cryptoSecondaryTypes);
        String cryptoIndexKey = BeanDefinitionKt.indexKey(cryptoDefinition.getPrimaryType(), null, cryptoScopeQualifier);
        // Because of the Factory kind, each resolution builds a new KeystoreCrypto, which opens
        // the AndroidKeyStore again.
        FactoryInstanceFactory cryptoInstanceFactory = new FactoryInstanceFactory<>(cryptoDefinition);
        module.saveMapping(cryptoIndexKey, cryptoInstanceFactory, false);
        new Pair<>(module, cryptoInstanceFactory);

        // Function1 requires a return value; Unit.INSTANCE marks that there is none.
        return Unit.INSTANCE;
    }
}
