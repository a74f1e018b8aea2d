/*
 * Outcome callbacks for one authentication request; onPermissionDenied, onNoneEnrolled and
 * onHardwareUnavailable come from BiometricController's checks before any dialog opens, and the
 * rest come from the dialog proxies.
 */
package app.biometric.auth.callback;

import androidx.annotation.NonNull;

public abstract interface AuthCallback {
    public abstract void onCancelled();

    public abstract void onError(int errorCode, @NonNull CharSequence errorMessage);

    public abstract void onFailed();

    public abstract void onHelp(int helpCode, @NonNull CharSequence helpMessage);

    public abstract void onSucceeded();

    public abstract void onPermissionDenied();

    public abstract void onNoneEnrolled();

    public abstract void onHardwareUnavailable();
}
