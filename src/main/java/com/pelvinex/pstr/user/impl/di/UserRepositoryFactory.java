/*
 * Assembles the UserRepo singleton, which needs the most collaborators in the module, resolving
 * each argument from the requesting scope in constructor order. UserPreferences and AuthRepository
 * come from this module's own singletons; DeviceInfoProvider, BiometricPrompter, ApiKeyMapProvider
 * and Gson must be bound by another module loaded into the same Koin application, or Koin throws
 * when UserRepo is first requested.
 */
package com.pelvinex.pstr.user.impl.di;

import com.google.gson.Gson;
import com.pelvinex.pstr.iokit.api.ServiceConfig;
import com.pelvinex.pstr.user.impl.data.domain.UserRepo;
import com.pelvinex.pstr.user.impl.storage.local.prefs.UserPreferences;
import com.pelvinex.pstr.user.impl.auth.api.AuthRepository;

import app.biometric.prompt.BiometricPrompter;
import app.client.shared.core.common.device.DeviceInfoProvider;
import app.map.ApiKeyMapProvider;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

final class UserRepositoryFactory extends Lambda<UserRepo> implements Function2<Scope, ParametersHolder, UserRepo> {
    public static final UserRepositoryFactory instance = new UserRepositoryFactory();

    UserRepositoryFactory() {
        super(2);
    }

    @Override // Function2
    public final UserRepo invoke(Scope scope, ParametersHolder parameters) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        // The parameters holder is never read; every argument comes from the scope or from the two
        // direct constructions in the call.
        Intrinsics.checkNotNullParameter(parameters, "it");
        // ServiceConfig comes from its companion's createServiceConfig, not from the scope.
        // DeploymentNavigator is wrapped in AppConfigProvider, so it is looked up when invoke() is
        // called, not while UserRepo is built.
        return new UserRepo((UserPreferences) scope.get(Reflection.getOrCreateKotlinClass(UserPreferences.class), null, null), (AuthRepository) scope.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (DeviceInfoProvider) scope.get(Reflection.getOrCreateKotlinClass(DeviceInfoProvider.class), null, null), (BiometricPrompter) scope.get(Reflection.getOrCreateKotlinClass(BiometricPrompter.class), null, null), (ApiKeyMapProvider) scope.get(Reflection.getOrCreateKotlinClass(ApiKeyMapProvider.class), null, null), ServiceConfig.Companion.createServiceConfig(), (Gson) scope.get(Reflection.getOrCreateKotlinClass(Gson.class), null, null), new AppConfigProvider(scope));
    }
}
