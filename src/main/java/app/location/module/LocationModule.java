package app.location.module;

import app.location.impl.SdkConfig;
import app.map.ApiKeyMapProvider;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.b_2;
import i.a.b.e.d_2;
import i.a.b.l.c_2;

import java.util.List;

public final class LocationModule {
    /**
     * Each call builds a new module. The level is written into the shared SdkConfig only when the
     * module is configured, so the last configured module decides it.
     */
    public static final i.a.b.i.a createModule(int level) {
        final class ModuleConfig extends l implements f.e0.c.l {
            ModuleConfig() {
                super(1);
            }

            public final void configure(i.a.b.i.a module) {
                k_2.e(module, "$this$module");
                // This runs before the provider is registered, so the level is set whenever this
                // module is used.
                SdkConfig.instance.setLevel(level);
                LocationProviderFactory factory = LocationProviderFactory.instance;
                d_2 kind = d_2.Singleton;
                c_2.a qualifier = c_2.a_4;
                i.a.b.k.c_2 scope = qualifier.a();
                List list = f.z.l.f();
                // Registers one shared ApiKeyMapProvider built by LocationProviderFactory, under
                // the type only.
                i.a.b.e.a definition = new i.a.b.e.a<>(scope, u.b(ApiKeyMapProvider.class), null, factory, kind, list);
                String key = b_2.a(definition.b(), null, qualifier.a());
                i.a.b.g.d_2 factoryInstance = new i.a.b.g.d_2<>(definition);
                i.a.b.i.a.f(module, key, factoryInstance, false, 4, null);
                if (module.a()) {
                    module.b().add(factoryInstance);
                }
                new o<>(module, factoryInstance);
            }

            @Override
            public Object j(Object value) {
                configure((i.a.b.i.a) value);
                return x.a;
            }
        }
        return i.a.c.b_2.b(false, new ModuleConfig(), 1, null);
    }
}
