package d.d.a.c.b.di;

import com.google.gson.Gson;

import d.d.a.c.b.crypto.CryptoProvider;
import app.client.shared.core.common.device.DeviceInfoProvider;

import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.b_2;
import i.a.b.e.d_2;
import i.a.b.l.c_2;

import java.util.List;

/**
 * Fills the module with three definitions: Gson with the Singleton kind, DeviceInfoProvider and
 * CryptoProvider with the Factory kind.
 */
final class ModuleDefinition implements f.e0.c.l<i.a.b.i.a, x> {
    public static final ModuleDefinition INSTANCE = new ModuleDefinition();

    @Override
    public x j(i.a.b.i.a module) {
        /*
         * Single instance of Gson
         */
        d_2 singletonKind = d_2.Singleton;
        c_2.a registry = c_2.a_4;
        i.a.b.k.c_2 gsonScopeQualifier = registry.a();
        List gsonSecondaryTypes = f.z.l.f();
        i.a.b.e.a gsonDefinition = new i.a.b.e.a<>(gsonScopeQualifier, u.b(Gson.class), null,
                GsonFactory.INSTANCE, singletonKind, gsonSecondaryTypes);
        String gsonIndexKey = b_2.a(gsonDefinition.b(), null, registry.a());
        i.a.b.g.d_2 gsonInstanceFactory = new i.a.b.g.d_2<>(gsonDefinition);
        i.a.b.i.a.f(module, gsonIndexKey, gsonInstanceFactory, false, 4, null);
        // Only the Gson definition is added to module.b(), and only when module.a() is true.
        if (module.a()) {
            module.b().add(gsonInstanceFactory);
        }
        new o<>(module, gsonInstanceFactory);

        i.a.b.k.c_2 deviceInfoScopeQualifier = registry.a();
        // Also used for the CryptoProvider definition below, which shares registry too.
        d_2 factoryKind = d_2.Factory;
        List deviceInfoSecondaryTypes = f.z.l.f();
        i.a.b.e.a deviceInfoDefinition = new i.a.b.e.a<>(deviceInfoScopeQualifier, u.b(DeviceInfoProvider.class), null,
                ContextFactory.INSTANCE, factoryKind, deviceInfoSecondaryTypes);
        String deviceInfoIndexKey = b_2.a(deviceInfoDefinition.b(), null, deviceInfoScopeQualifier);
        i.a.b.g.a deviceInfoInstanceFactory = new i.a.b.g.a<>(deviceInfoDefinition);
        i.a.b.i.a.f(module, deviceInfoIndexKey, deviceInfoInstanceFactory, false, 4, null);
        new o<>(module, deviceInfoInstanceFactory);

        /*
         * Provide the provider used for encrypting data
         */
        i.a.b.k.c_2 cryptoScopeQualifier = registry.a();
        List cryptoSecondaryTypes = f.z.l.f();
        // UserCryptoFactory fixes the key alias to "user" for every instance built here.
        i.a.b.e.a cryptoDefinition = new i.a.b.e.a<>(cryptoScopeQualifier, u.b(CryptoProvider.class), null,
                UserCryptoFactory.INSTANCE, factoryKind, cryptoSecondaryTypes);
        String cryptoIndexKey = b_2.a(cryptoDefinition.b(), null, cryptoScopeQualifier);
        i.a.b.g.a cryptoInstanceFactory = new i.a.b.g.a<>(cryptoDefinition);
        i.a.b.i.a.f(module, cryptoIndexKey, cryptoInstanceFactory, false, 4, null);
        new o<>(module, cryptoInstanceFactory);

        return x.a;
    }
}
