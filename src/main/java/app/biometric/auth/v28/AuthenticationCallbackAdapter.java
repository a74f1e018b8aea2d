/*
 * Bridges the platform BiometricPrompt callback to the app's AuthCallback, one override per
 * outcome: error and help codes and their messages go through unchanged, and a failed attempt or a
 * success maps to the matching no-argument method.
 */
package app.biometric.auth.v28;

import android.hardware.biometrics.BiometricPrompt;

import app.biometric.auth.callback.AuthCallback;

/**
 * Hands each BiometricPrompt outcome on to the AuthCallback.
 */
final class AuthenticationCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    private final AuthCallback callback;

    AuthenticationCallbackAdapter(AuthCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationError(int errorCode, CharSequence errString) {
        callback.onError(errorCode, errString);
    }

    @Override
    public void onAuthenticationHelp(int helpCode, CharSequence helpString) {
        callback.onHelp(helpCode, helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        callback.onFailed();
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The AuthenticationResult is not passed on, so the callback learns only that
        // authentication passed.
        callback.onSucceeded();
    }
}
