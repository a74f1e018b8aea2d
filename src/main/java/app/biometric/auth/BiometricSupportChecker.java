/*
 * Answers the device questions BiometricController asks before showing a prompt: the API level,
 * fingerprint hardware, enrolled fingerprints, and whether the app holds the permission that
 * matches the running API level.
 */
package app.biometric.auth;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricSupportChecker {
    public final boolean isAndroidPOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public final boolean hasHardware(Context context) {
        Intrinsics.checkNotNull(context);
        return FingerprintManagerCompat.from(context).isHardwareDetected();
    }

    public final boolean hasEnrolledFingerprints(Context context) {
        Intrinsics.checkNotNull(context);
        return FingerprintManagerCompat.from(context).hasEnrolledFingerprints();
    }

    public final boolean hasPermission(Context context) {
        String permission;
        // P and later check USE_BIOMETRIC, M through O check USE_FINGERPRINT, and anything below M
        // reports false without asking the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permission = "android.permission.USE_BIOMETRIC";
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                return false;
            }

            permission = "android.permission.USE_FINGERPRINT";
        }

        Intrinsics.checkNotNull(context);
        // Zero is PackageManager.PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, permission) == 0;
    }

    public final boolean canUseBiometrics(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Hardware presence is not checked here, only permission and enrollment.
        return this.hasPermission(context) && this.hasEnrolledFingerprints(context);
    }
}
