package app.root.impl;

import app.root.api.RootChecker;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.d_2;
import i.a.b.l.c_2;

import java.util.List;

/**
 * Registers RootCheckerFactory as the producer of RootChecker in a module; one shared instance
 * serves all module builds.
 */
final class RootModuleConfig extends l implements f.e0.c.l {
    public static final RootModuleConfig instance = new RootModuleConfig();

    RootModuleConfig() {
        super(1);
    }

    public final void configure(i.a.b.i.a module) {
        k_2.e(module, "$this$module");
        RootCheckerFactory factory = RootCheckerFactory.instance;
        d_2 kind = d_2.Singleton;
        c_2.a qualifier = c_2.a_4;
        i.a.b.k.c_2 scope = qualifier.a();
        List list = f.z.l.f();
        // Kind Singleton with no name and an empty list of extra types, so one checker is shared
        // by every lookup of RootChecker.
        i.a.b.e.a definition = new i.a.b.e.a<>(scope, u.b(RootChecker.class), null, factory, kind, list);
        // The key is built from the RootChecker type and the same qualifier as the definition, so
        // lookups by type find it.
        String key = i.a.b.e.b_2.a(definition.b(), null, qualifier.a());
        i.a.b.g.d_2 factoryInstance = new i.a.b.g.d_2<>(definition);
        i.a.b.i.a.f(module, key, factoryInstance, false, 4, null);
        if (module.a()) {
            module.b().add(factoryInstance);
        }
        new o<>(module, factoryInstance);
    }

    @Override
    public Object j(Object value) {
        // Runs the registration on the module passed in and returns x.a for every call.
        configure((i.a.b.i.a) value);
        return x.a;
    }
}
