/*
 * Builds the Koin module body that binds LocaleSource to a factory definition. LocaleModules
 * passes the shared instance to ModuleDSLKt.module, which calls invoke with the new Module, and
 * invoke casts it and forwards to defineModule.
 */
package app.locale.di;

import app.locale.LocaleSource;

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
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.List;

final class LocaleModuleDefinition extends Lambda implements Function1 {
    public static final LocaleModuleDefinition instance = new LocaleModuleDefinition();

    LocaleModuleDefinition() {
        // Arity 1, matching the single Module argument that invoke receives.
        super(1);
    }

    /**
     * Registers LocaleProviderFactory for LocaleSource as kind Factory, with an empty type list.
     * The key is built from the definition's getPrimaryType() and the same qualifier.
     */
    public final void defineModule(Module module) {
        Intrinsics.checkNotNullParameter(module, "$this$module");
        LocaleProviderFactory localeProviderFactory = LocaleProviderFactory.instance;
        // Using the root scope qualifier ties this binding to the root scope, and the same
        // qualifier is reused when the index key is built.
        StringQualifier qualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Factory kind means Koin calls LocaleProviderFactory again on each resolution, so every
        // request gets a new LocaleSource.
        Kind kind = Kind.Factory;
        List types = CollectionsKt.emptyList();
        BeanDefinition definition = new BeanDefinition<>(qualifier, Reflection.getOrCreateKotlinClass(LocaleSource.class), null, localeProviderFactory, kind, types);
        String key = BeanDefinitionKt.indexKey(definition.getPrimaryType(), null, qualifier);
        FactoryInstanceFactory instanceFactory = new FactoryInstanceFactory<>(definition);
        // The false argument is the allowOverride flag, so a second mapping under this same key is
        // not allowed to replace this one.
        module.saveMapping(key, instanceFactory, false);
        new Pair<>(module, instanceFactory);
    }

    @Override
    public Object invoke(Object obj) {
        defineModule((Module) obj);
        return Unit.INSTANCE;
    }
}
