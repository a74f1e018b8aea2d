package com.pelvinex.pstr.user.impl.di;

import com.google.gson.Gson;
import com.pelvinex.pstr.iokit.api.ServiceConfig;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;

import app.biometric.prompt.BiometricPrompter;
import lib.shared.core.platform.system.device.DeviceInfoProvider;
import app.map.ApiKeyMapProvider;

import f.e0.c.p;
import f.e0.d.k_2;
import f.e0.d.l;
import f.e0.d.u;

/**
 * Builds UserRepo. UserPreferences and AuthRepository are bound in this module.
 * DeviceInfoProvider, BiometricPrompter, ApiKeyMapProvider and Gson are not bound here.
 */
final class UserRepositoryFactory extends l<UserRepo> implements p<i.a.b.m.a, i.a.b.j.a, UserRepo> {
    public static final UserRepositoryFactory instance = new UserRepositoryFactory();

    UserRepositoryFactory() {
        super(2);
    }

    @Override // f.e0.c.p
    public final UserRepo g(i.a.b.m.a scope, i.a.b.j.a parameters) {
        k_2.e(scope, "$this$single");
        k_2.e(parameters, "it");
        // ServiceConfig comes from its companion's getInstance, not from the scope.
        // DeploymentNavigator is wrapped in AppConfigProvider, so it is looked up when d() is
        // called, not while UserRepo is built.
        return new UserRepo((UserPreferences) scope.c(u.b(UserPreferences.class), null, null), (AuthRepository) scope.c(u.b(AuthRepository.class), null, null), (DeviceInfoProvider) scope.c(u.b(DeviceInfoProvider.class), null, null), (BiometricPrompter) scope.c(u.b(BiometricPrompter.class), null, null), (ApiKeyMapProvider) scope.c(u.b(ApiKeyMapProvider.class), null, null), ServiceConfig.companion.getInstance(), (Gson) scope.c(u.b(Gson.class), null, null), new AppConfigProvider(scope));
    }
}
