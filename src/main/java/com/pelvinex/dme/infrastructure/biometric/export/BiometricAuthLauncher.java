package com.pelvinex.dme.infrastructure.biometric.export;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.biometric.auth.BiometricSupportChecker;
import app.biometric.prompt.BiometricPrompter;

import f.e0.d.k_2;

public final class BiometricAuthLauncher implements BiometricPrompter {
    /**
     * This checker is created here directly, not taken from the module.
     */
    private final BiometricSupportChecker checker = new BiometricSupportChecker();

    @Override
    public void authenticate(Context context, int requestCode, String title, String subtitle, String description) {
        k_2.e(context, "context");
        k_2.e(title, "title");
        k_2.e(subtitle, "subtitle");
        k_2.e(description, "description");
        Intent intent = new Intent(context, POSTrackingBiometricAuthActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("subtitle", subtitle);
        intent.putExtra("desc", description);
        intent.addFlags(65536);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean isAvailable(Context context) {
        k_2.e(context, "context");
        return this.checker.canUseBiometrics(context);
    }
}
