/*
 * Gatekeeper for a fingerprint prompt: authenticate runs the permission, hardware and enrollment
 * checks from BiometricSupportChecker against the stored context. It reports the first failure
 * through the AuthCallback and, only when all checks pass, hands the texts and callback to
 * authenticateWithProxy. That method picks one of two injected dialog proxies by API level and
 * calls its show, after which reporting the outcome belongs to the proxy.
 */
package app.biometric.auth;

import android.content.Context;

import androidx.annotation.NonNull;

import app.biometric.auth.callback.AuthCallback;
import app.biometric.auth.callback.AuthDialogProxy;
import app.biometric.auth.dialog.FingerprintV23Proxy;
import app.biometric.auth.v28.FingerprintV28Proxy;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricController {
    private final Context context;
    private final BiometricSupportChecker supportChecker;
    private final FingerprintV23Proxy fingerprintV23Proxy;
    /**
     * Both proxies are built and injected up front, although each call uses only one of them.
     */
    private final FingerprintV28Proxy fingerprintV28Proxy;

    public BiometricController(@NonNull Context context, @NonNull BiometricSupportChecker biometricSupportChecker, @NonNull FingerprintV23Proxy fingerprintAuthDialogProxyV23, @NonNull FingerprintV28Proxy fingerprintAuthDialogProxyV28) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(biometricSupportChecker, "biometricSupportChecker");
        Intrinsics.checkNotNullParameter(fingerprintAuthDialogProxyV23, "fingerprintAuthDialogProxyV23");
        Intrinsics.checkNotNullParameter(fingerprintAuthDialogProxyV28, "fingerprintAuthDialogProxyV28");

        this.context = context;
        this.supportChecker = biometricSupportChecker;
        this.fingerprintV23Proxy = fingerprintAuthDialogProxyV23;
        this.fingerprintV28Proxy = fingerprintAuthDialogProxyV28;
    }

    public final void authenticate(@NonNull String title, @NonNull String subtitle, @NonNull String description, @NonNull String negativeButtonText, @NonNull final AuthCallback callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        Intrinsics.checkNotNullParameter(callback, "callback");

        // Checks run in a fixed order and only the first failing one is reported: permission, then
        // hardware, then enrollment. Hardware comes first since a device without it has nothing
        // enrolled either.
        if (!this.supportChecker.hasPermission(this.context)) {
            // Each failure branch ends the call after exactly one callback, and no dialog is
            // created.
            callback.onPermissionDenied();
        } else if (!this.supportChecker.hasHardware(this.context)) {
            callback.onHardwareUnavailable();
        } else if (!this.supportChecker.hasEnrolledFingerprints(this.context)) {
            callback.onNoneEnrolled();
        } else {
            this.authenticateWithProxy(title, subtitle, description, negativeButtonText, callback);
        }
    }

    /**
     * Public and unguarded: calling it directly skips every support check in authenticate, so the
     * caller must already have confirmed permission, hardware and enrollment.
     */
    public final void authenticateWithProxy(@NonNull String title, @NonNull String subtitle, @NonNull String description, @NonNull String negativeButtonText, @NonNull final AuthCallback callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // API 28 and later get the BiometricPrompt-based proxy, and earlier levels get the
        // FingerprintManagerCompat dialog; for example, an API 26 device that passed all checks is
        // shown FingerprintV23Proxy's bottom sheet.
        AuthDialogProxy proxy = this.supportChecker.isAndroidPOrLater() ? (AuthDialogProxy) this.fingerprintV28Proxy : (AuthDialogProxy) this.fingerprintV23Proxy;
        proxy.show(title, subtitle, description, negativeButtonText, callback);
    }
}
