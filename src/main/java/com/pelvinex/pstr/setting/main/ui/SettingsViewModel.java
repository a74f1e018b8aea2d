/*
 * View model for the settings screen. It holds a fixed array of three display-name and Locale
 * pairs and the language index chosen at setup. It also holds two Boolean LiveData values, seeded
 * in the constructor from biometric availability and from the session's fingerprint-login flag.
 * setBiometricEnabled writes through to the user session and leaves toggleState unchanged.
 */
package com.pelvinex.pstr.setting.main.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.biometric.prompt.BiometricPrompter;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.user.api.UserSessionApi;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public final class SettingsViewModel extends ViewModel {
    private final BiometricPrompter biometricApi;
    private final UserSessionApi userExportApi;
    /**
     * The index starts at 0 and is overwritten by the activity with the row matching the current
     * locale.
     */
    private final AtomicInteger selectedLanguageIndex = new AtomicInteger(0);
    private final Pair<String, Locale>[] languages;
    private final MutableLiveData<Boolean> toggleState;
    private final MutableLiveData<Boolean> biometricState;

    public SettingsViewModel(BiometricPrompter biometricPrompter, UserSessionApi userSessionApi) {
        Intrinsics.checkNotNullParameter(biometricPrompter, "biometricApi");
        Intrinsics.checkNotNullParameter(userSessionApi, "userExportApi");
        this.biometricApi = biometricPrompter;
        this.userExportApi = userSessionApi;
        // The array order fixes the spinner positions: 0 English, 1 Simplified Chinese, 2
        // Japanese.
        this.languages = new Pair[]{new Pair<>("English", new Locale("en", "US")), new Pair<>("简体中文", new Locale("zh", "CN")), new Pair<>("日本語", new Locale("ja", "JP"))};
        this.toggleState = new MutableLiveData<>();
        this.biometricState = new MutableLiveData<>();
        // setValue must run on the main thread, which holds here because the factory creates this
        // view model from the activity's onCreate.
        this.biometricState.setValue(biometricPrompter.isAvailable(AppContextHolder.getApplication()));
        // Seeding from the stored flag makes the first value delivered to a new observer mirror
        // the session.
        this.toggleState.setValue(userSessionApi.isFingerprintLoginEnabled());
    }

    public final AtomicInteger getSelectedLanguageIndex() {
        return this.selectedLanguageIndex;
    }

    public final MutableLiveData<Boolean> getToggleState() {
        return this.toggleState;
    }

    public final Pair<String, Locale>[] getLanguages() {
        return this.languages;
    }

    public final MutableLiveData<Boolean> getBiometricState() {
        return this.biometricState;
    }

    /**
     * The toggle value is stored through setFingerprintLoginEnabled on the user session.
     */
    public final void setBiometricEnabled(boolean enabled) {
        this.userExportApi.setFingerprintLoginEnabled(enabled);
    }
}
