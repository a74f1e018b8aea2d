/*
 * ViewModel factory that ignores the requested class and always builds a new SettingsViewModel
 * from its two stored collaborators.
 */
package com.pelvinex.pstr.setting.main.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.biometric.prompt.BiometricPrompter;

import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsViewModelFactory implements ViewModelProvider.Factory {
    private final BiometricPrompter biometricApi;
    private final UserSessionApi userExportApi;

    public SettingsViewModelFactory(BiometricPrompter biometricPrompter, UserSessionApi userSessionApi) {
        Intrinsics.checkNotNullParameter(biometricPrompter, "biometricApi");
        Intrinsics.checkNotNullParameter(userSessionApi, "userExportApi");
        this.biometricApi = biometricPrompter;
        this.userExportApi = userSessionApi;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // The cast is unchecked here, so a request for any other class surfaces as a
        // ClassCastException where the caller uses the result.
        return (T) new SettingsViewModel(this.biometricApi, this.userExportApi);
    }
}
