package app.locale.di;

import app.locale.LocaleSource;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.d_2;
import i.a.b.k.c_2;

import java.util.List;

final class LocaleModuleDefinition extends l implements f.e0.c.l {
    public static final LocaleModuleDefinition instance = new LocaleModuleDefinition();

    LocaleModuleDefinition() {
        super(1);
    }

    /**
     * Registers LocaleProviderFactory for LocaleSource as kind Factory, with an empty type list.
     * The key is built from the definition's b() and the same qualifier.
     */
    public final void defineModule(i.a.b.i.a module) {
        k_2.e(module, "$this$module");
        LocaleProviderFactory localeProviderFactory = LocaleProviderFactory.instance;
        c_2 qualifier = i.a.b.l.c_2.a_4.a();
        d_2 kind = d_2.Factory;
        List types = f.z.l.f();
        i.a.b.e.a definition = new i.a.b.e.a<>(qualifier, u.b(LocaleSource.class), null, localeProviderFactory, kind, types);
        String key = i.a.b.e.b_2.a(definition.b(), null, qualifier);
        i.a.b.g.a instanceFactory = new i.a.b.g.a<>(definition);
        i.a.b.i.a.f(module, key, instanceFactory, false, 4, null);
        new o<>(module, instanceFactory);
    }

    @Override
    public Object j(Object obj) {
        defineModule((i.a.b.i.a) obj);
        return x.a;
    }
}
