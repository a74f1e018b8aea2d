package com.pelvinex.dme.infrastructure.biometric.export;

import app.biometric.auth.BiometricController;
import app.biometric.auth.BiometricSupportChecker;
import app.biometric.auth.dialog.FingerprintKeyCipher;
import app.biometric.auth.dialog.FingerprintV23Proxy;
import app.biometric.auth.v28.FingerprintV28Proxy;
import app.biometric.prompt.BiometricPrompter;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.d_2;
import i.a.b.i.a;

import java.util.List;

/**
 * Registers the biometric types into the module passed to invoke. j runs invoke and returns x.a.
 */
final class BiometricModuleDefinition extends l implements f.e0.c.l {
    public static final BiometricModuleDefinition INSTANCE = new BiometricModuleDefinition();

    BiometricModuleDefinition() {
        super(1);
    }

    @Override
    public Object j(Object obj) {
        invoke((a) obj);
        return x.a;
    }

    /**
     * BiometricPrompter is registered with d_2.Singleton and the other five types with
     * d_2.Factory. Each one sits under a key built from its definition's b() and a qualifier, with
     * the list from f.z.l.f().
     */
    public final void invoke(a module) {
        k_2.e(module, "$this$module");
        AuthLauncherDefinition authLauncherDefinition = AuthLauncherDefinition.INSTANCE;
        d_2 singleton = d_2.Singleton;
        i.a.b.l.c_2.a scopeRegistry = i.a.b.l.c_2.a_4;
        i.a.b.k.c_2 launcherScopeQualifier = scopeRegistry.a();
        List launcherTypes = f.z.l.f();
        i.a.b.e.a launcherDefinition = new i.a.b.e.a<>(launcherScopeQualifier, u.b(BiometricPrompter.class), null, authLauncherDefinition, singleton, launcherTypes);
        String launcherKey = i.a.b.e.b_2.a(launcherDefinition.b(), null, scopeRegistry.a());
        i.a.b.g.d_2 launcherFactory = new i.a.b.g.d_2<>(launcherDefinition);
        a.f(module, launcherKey, launcherFactory, false, 4, null);
        // Only the launcher factory is added to module.b(), and only when module.a() is true.
        if (module.a()) {
            module.b().add(launcherFactory);
        }
        new o<>(module, launcherFactory);

        PromptDefinition promptDefinition = PromptDefinition.INSTANCE;
        i.a.b.k.c_2 cipherScopeQualifier = scopeRegistry.a();
        d_2 factory = d_2.Factory;
        List cipherTypes = f.z.l.f();
        i.a.b.e.a cipherDefinition = new i.a.b.e.a<>(cipherScopeQualifier, u.b(FingerprintKeyCipher.class), null, promptDefinition, factory, cipherTypes);
        String cipherKey = i.a.b.e.b_2.a(cipherDefinition.b(), null, cipherScopeQualifier);
        i.a.b.g.a cipherFactory = new i.a.b.g.a<>(cipherDefinition);
        a.f(module, cipherKey, cipherFactory, false, 4, null);
        new o<>(module, cipherFactory);

        // FingerprintV23Proxy resolves FingerprintKeyCipher, which is registered just above.
        AuthenticatorDefinition authenticatorDefinition = AuthenticatorDefinition.INSTANCE;
        i.a.b.k.c_2 v23ScopeQualifier = scopeRegistry.a();
        List v23Types = f.z.l.f();
        i.a.b.e.a v23Definition = new i.a.b.e.a<>(v23ScopeQualifier, u.b(FingerprintV23Proxy.class), null, authenticatorDefinition, factory, v23Types);
        String v23Key = i.a.b.e.b_2.a(v23Definition.b(), null, v23ScopeQualifier);
        i.a.b.g.a v23Factory = new i.a.b.g.a<>(v23Definition);
        a.f(module, v23Key, v23Factory, false, 4, null);
        new o<>(module, v23Factory);

        SupportHelperDefinition supportHelperDefinition = SupportHelperDefinition.INSTANCE;
        i.a.b.k.c_2 v28ScopeQualifier = scopeRegistry.a();
        List v28Types = f.z.l.f();
        i.a.b.e.a v28Definition = new i.a.b.e.a<>(v28ScopeQualifier, u.b(FingerprintV28Proxy.class), null, supportHelperDefinition, factory, v28Types);
        String v28Key = i.a.b.e.b_2.a(v28Definition.b(), null, v28ScopeQualifier);
        i.a.b.g.a v28Factory = new i.a.b.g.a<>(v28Definition);
        a.f(module, v28Key, v28Factory, false, 4, null);
        new o<>(module, v28Factory);

        CheckerDefinition checkerDefinition = CheckerDefinition.INSTANCE;
        i.a.b.k.c_2 checkerScopeQualifier = scopeRegistry.a();
        List checkerTypes = f.z.l.f();
        i.a.b.e.a checkerBeanDefinition = new i.a.b.e.a<>(checkerScopeQualifier, u.b(BiometricSupportChecker.class), null, checkerDefinition, factory, checkerTypes);
        String checkerKey = i.a.b.e.b_2.a(checkerBeanDefinition.b(), null, checkerScopeQualifier);
        i.a.b.g.a checkerFactory = new i.a.b.g.a<>(checkerBeanDefinition);
        a.f(module, checkerKey, checkerFactory, false, 4, null);
        new o<>(module, checkerFactory);

        // The controller needs Context, BiometricSupportChecker, FingerprintV23Proxy and
        // FingerprintV28Proxy. This module registers the last three but not Context.
        ManagerDefinition managerDefinition = ManagerDefinition.INSTANCE;
        i.a.b.k.c_2 controllerScopeQualifier = scopeRegistry.a();
        List controllerTypes = f.z.l.f();
        i.a.b.e.a controllerDefinition = new i.a.b.e.a<>(controllerScopeQualifier, u.b(BiometricController.class), null, managerDefinition, factory, controllerTypes);
        String controllerKey = i.a.b.e.b_2.a(controllerDefinition.b(), null, controllerScopeQualifier);
        i.a.b.g.a controllerFactory = new i.a.b.g.a<>(controllerDefinition);
        a.f(module, controllerKey, controllerFactory, false, 4, null);
        new o<>(module, controllerFactory);
    }
}
