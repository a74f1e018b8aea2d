package com.pelvinex.pstr.setting.main.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.x;

import app.biometric.prompt.BiometricPrompter;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.user.api.UserSessionApi;

import f.e0.d.k_2;
import f.o;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Holds the language list and the two biometric flags, and each flag is read once at construction.
 */
public final class SettingsViewModel extends ViewModel {
    private final BiometricPrompter biometricApi;
    private final UserSessionApi userExportApi;
    /**
     * Starts at 0 and is overwritten by the settings screen with the preselected index.
     */
    private final AtomicInteger selectedLanguageIndex = new AtomicInteger(0);
    private final o<String, Locale>[] languages;
    private final x<Boolean> toggleState;
    private final x<Boolean> biometricState;

    public SettingsViewModel(BiometricPrompter biometricPrompter, UserSessionApi userSessionApi) {
        k_2.e(biometricPrompter, "biometricApi");
        k_2.e(userSessionApi, "userExportApi");
        this.biometricApi = biometricPrompter;
        this.userExportApi = userSessionApi;
        // This order is the spinner order. Index 0, English, is the fallback when the current
        // locale matches no entry.
        this.languages = new o[]{new o<>("English", new Locale("en")), new o<>("简体中文", new Locale("zh", "CN")), new o<>("日本語", new Locale("ja", "JP"))};
        this.toggleState = new x<>();
        this.biometricState = new x<>();
        this.biometricState.n(biometricPrompter.isAvailable(AppContextHolder.getApplication()));
        this.toggleState.n(userSessionApi.isFingerprintAvailable());
    }

    public final AtomicInteger getSelectedLanguageIndex() {
        return this.selectedLanguageIndex;
    }

    public final x<Boolean> getToggleState() {
        return this.toggleState;
    }

    public final o<String, Locale>[] getLanguages() {
        return this.languages;
    }

    public final x<Boolean> getBiometricState() {
        return this.biometricState;
    }

    /**
     * The toggle value is stored through setRememberMe on the user session.
     */
    public final void setBiometricEnabled(boolean z) {
        this.userExportApi.setRememberMe(z);
    }
}
