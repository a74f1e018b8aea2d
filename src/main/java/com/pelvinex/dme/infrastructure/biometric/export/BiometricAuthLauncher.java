/*
 * Implements BiometricPrompter by handing the prompt to POSTrackingBiometricAuthActivity.
 * authenticate packs the three texts into an Intent and starts that activity for a result.
 * isAvailable delegates to a BiometricSupportChecker that each launcher instance creates and owns
 * itself.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.biometric.auth.BiometricSupportChecker;
import app.biometric.prompt.BiometricPrompter;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthLauncher implements BiometricPrompter {
    private final BiometricSupportChecker checker = new BiometricSupportChecker();

    @Override
    public void authenticate(Context context, int requestCode, String title, String subtitle, String description) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        // The extra keys "title", "subtitle" and "desc" must match the keys the activity reads.
        // The outcome comes back to the caller's onActivityResult under requestCode.
        Intent intent = new Intent(context, POSTrackingBiometricAuthActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("desc", description);
        // Suppresses the entry transition; the activity also finishes without animation. The
        // context must be an Activity, because it is cast in order to start the activity for a
        // result.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isAvailable(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return this.checker.canUseBiometrics(context);
    }
}
