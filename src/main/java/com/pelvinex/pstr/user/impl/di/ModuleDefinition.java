package com.pelvinex.pstr.user.impl.di;

import com.pelvinex.pstr.user.api.UserSessionApi;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;
import com.pelvinex.pstr.user.impl.ui.LoginViewModel;

import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;
import f.o;
import f.x;

import i.a.b.e.d_2;
import i.a.b.l.c_2;

import java.util.List;

/**
 * Declares the user module's five bindings. j receives the module and runs defineUserModule on it.
 */
final class ModuleDefinition extends l implements f.e0.c.l {
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Each block follows one pattern: a definition naming the bound class and its factory, a key
     * built from that definition, a holder, and registration under that key. The order is
     * UserPreferences, AuthRepository, UserRepo, LoginViewModel, UserSessionApi.
     */
    public final void defineUserModule(i.a.b.i.a module) {
        k_2.e(module, "$this$module");
        AuthStoreFactory preferencesFactory = AuthStoreFactory.instance;
        d_2 singleton = d_2.Singleton;
        c_2.a scopeCompanion = c_2.a_4;
        i.a.b.k.c_2 preferencesScope = scopeCompanion.a();
        List preferencesTypes = f.z.l.f();
        i.a.b.e.a preferencesDefinition = new i.a.b.e.a<>(preferencesScope, u.b(UserPreferences.class), null, preferencesFactory, singleton, preferencesTypes);
        String preferencesKey = i.a.b.e.b_2.a(preferencesDefinition.b(), null, scopeCompanion.a());
        i.a.b.g.d_2 preferencesInstance = new i.a.b.g.d_2<>(preferencesDefinition);
        i.a.b.i.a.f(module, preferencesKey, preferencesInstance, false, 4, null);
        if (module.a()) {
            module.b().add(preferencesInstance);
        }
        new o<>(module, preferencesInstance);
        LocalStoreFactory authFactory = LocalStoreFactory.instance;
        i.a.b.k.c_2 authScope = scopeCompanion.a();
        List authTypes = f.z.l.f();
        i.a.b.e.a authDefinition = new i.a.b.e.a<>(authScope, u.b(AuthRepository.class), null, authFactory, singleton, authTypes);
        String authKey = i.a.b.e.b_2.a(authDefinition.b(), null, scopeCompanion.a());
        i.a.b.g.d_2 authInstance = new i.a.b.g.d_2<>(authDefinition);
        i.a.b.i.a.f(module, authKey, authInstance, false, 4, null);
        if (module.a()) {
            module.b().add(authInstance);
        }
        new o<>(module, authInstance);
        // UserRepositoryFactory takes both UserPreferences and AuthRepository from the scope, and
        // both are bound above.
        UserRepositoryFactory repoFactory = UserRepositoryFactory.instance;
        i.a.b.k.c_2 repoScope = scopeCompanion.a();
        List repoTypes = f.z.l.f();
        i.a.b.e.a repoDefinition = new i.a.b.e.a<>(repoScope, u.b(UserRepo.class), null, repoFactory, singleton, repoTypes);
        String repoKey = i.a.b.e.b_2.a(repoDefinition.b(), null, scopeCompanion.a());
        i.a.b.g.d_2 repoInstance = new i.a.b.g.d_2<>(repoDefinition);
        i.a.b.i.a.f(module, repoKey, repoInstance, false, 4, null);
        if (module.a()) {
            module.b().add(repoInstance);
        }
        new o<>(module, repoInstance);
        UserViewModelFactory viewModelFactory = UserViewModelFactory.instance;
        i.a.b.k.c_2 viewModelScope = scopeCompanion.a();
        // Only the view model block uses d_2.Factory with an i.a.b.g.a holder and leaves out the
        // module.a() add-step. The other four use d_2.Singleton.
        d_2 factory = d_2.Factory;
        List viewModelTypes = f.z.l.f();
        i.a.b.e.a viewModelDefinition = new i.a.b.e.a<>(viewModelScope, u.b(LoginViewModel.class), null, viewModelFactory, factory, viewModelTypes);
        String viewModelKey = i.a.b.e.b_2.a(viewModelDefinition.b(), null, viewModelScope);
        i.a.b.g.a viewModelInstance = new i.a.b.g.a<>(viewModelDefinition);
        i.a.b.i.a.f(module, viewModelKey, viewModelInstance, false, 4, null);
        new o<>(module, viewModelInstance);
        // UserApiFactory wraps the UserRepo bound above, so this binding depends on that one.
        UserApiFactory apiFactory = UserApiFactory.instance;
        i.a.b.k.c_2 apiScope = scopeCompanion.a();
        List apiTypes = f.z.l.f();
        i.a.b.e.a apiDefinition = new i.a.b.e.a<>(apiScope, u.b(UserSessionApi.class), null, apiFactory, singleton, apiTypes);
        String apiKey = i.a.b.e.b_2.a(apiDefinition.b(), null, scopeCompanion.a());
        i.a.b.g.d_2 apiInstance = new i.a.b.g.d_2<>(apiDefinition);
        i.a.b.i.a.f(module, apiKey, apiInstance, false, 4, null);
        if (module.a()) {
            module.b().add(apiInstance);
        }
        new o<>(module, apiInstance);
    }

    @Override // f.e0.c.l
    public Object j(Object obj) {
        defineUserModule((i.a.b.i.a) obj);
        return x.a;
    }
}
