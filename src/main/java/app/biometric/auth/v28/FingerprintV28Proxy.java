/*
 * Runs authentication on Android P and later through the platform BiometricPrompt, built fresh on
 * every show call with the caller's texts. Its negative button reports onCancelled on the main
 * executor. Every other outcome reaches the caller's callback through
 * AuthenticationCallbackAdapter, which is handed to the prompt as its authentication callback.
 */
package app.biometric.auth.v28;

import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;

import app.biometric.auth.callback.AuthCallback;
import app.biometric.auth.callback.AuthDialogProxy;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintV28Proxy implements AuthDialogProxy {
    private final Context context;
    /**
     * Created once in the constructor and passed to every authenticate call, unlike the pre-P
     * proxy, which makes a new one for each show.
     */
    private final CancellationSignal cancellationSignal;

    @Override
    public void show(String title, String subtitle, String description, String negativeButtonText, @NonNull final AuthCallback callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        Intrinsics.checkNotNullParameter(callback, "callback");

        (new BiometricPrompt.Builder(this.context))
                .setTitle(title)
                .setSubtitle(subtitle)
                .setDescription(description)
                .setNegativeButton(negativeButtonText, this.context.getMainExecutor(), (dialog, which) -> {
                    callback.onCancelled();
                }).build().authenticate(this.cancellationSignal, this.context.getMainExecutor(), new AuthenticationCallbackAdapter(callback));
    }

    public FingerprintV28Proxy(@NonNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.cancellationSignal = new CancellationSignal();
    }
}
