/*
 * Runs fingerprint authentication on pre-P devices: show builds a FingerprintDialog with the
 * caller's texts, starts FingerprintManagerCompat scanning with a cipher-backed CryptoObject, and
 * only then shows the dialog. System callbacks write their message into the dialog's status line
 * and forward it to the caller's AuthCallback, while dismissing the dialog cancels the current
 * signal and reports onCancelled. The dialog and signal fields are shared by show, the anonymous
 * callback, updateStatus and cancelAuthentication, so they refer to the most recent show call.
 */
package app.biometric.auth.dialog;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.biometric.res.StringIds;
import app.biometric.auth.callback.AuthCallback;
import app.biometric.auth.callback.AuthDialogProxy;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Pre-P fingerprint flow that shows FingerprintDialog and forwards results to the callback.
 * cancellationSignal is replaced with a new signal on every show call.
 */
public final class FingerprintV23Proxy implements AuthDialogProxy {
    private CancellationSignal cancellationSignal;
    /**
     * Created with the no-argument Handler constructor, so it posts to the looper of the thread
     * that constructed this proxy, and that thread must have one.
     */
    private final Handler handler;
    /**
     * Read by updateStatus and the success callback; it is null until the first show.
     */
    private FingerprintDialog dialog;
    private final Context context;
    private final FingerprintKeyCipher cipherCreator;

    @NonNull
    public final Context getContext() {
        return this.context;
    }

    @Override
    public void show(String title, String subtitle, String description, String negativeButtonText, @NonNull final AuthCallback callback) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(negativeButtonText, "negativeButtonText");
        Intrinsics.checkNotNullParameter(callback, "callback");
        final FingerprintDialog dialog = new FingerprintDialog(this.context);
        dialog.setTitleText(title);
        dialog.setSubtitleText(subtitle);
        dialog.setDescriptionText(description);
        dialog.setNegativeButtonText(negativeButtonText);
        // Runs on dismissal by the negative button or code; the success path clears it before
        // dismissing.
        dialog.setOnDismissListener((i) -> {
            this.cancelAuthentication();
            callback.onCancelled();
        });
        // Back presses and outside touches cannot dismiss the sheet, which leaves the negative
        // button or a dismiss call in code as the ways it closes.
        dialog.setCancelable(false);
        // Stored before scanning starts, because the system callbacks read this field to update
        // the status text.
        this.dialog = dialog;
        // A fresh signal is needed for each attempt, since a cancelled signal stays cancelled.
        this.cancellationSignal = new CancellationSignal();
        try {
            // Any exception from createCipher, from building the CryptoObject or from authenticate
            // lands in the catch below, before the dialog is shown.
            FingerprintManagerCompat.CryptoObject cryptoObject = new FingerprintManagerCompat.CryptoObject(this.cipherCreator.createCipher());
            FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this.context);
            Intrinsics.checkNotNullExpressionValue(fingerprintManager, "from(context)");
            FingerprintManagerCompat.AuthenticationCallback _callback;
            _callback = new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationError(int errMsgId, @NonNull CharSequence errString) {
                    Intrinsics.checkNotNullParameter(errString, "errString");
                    super.onAuthenticationError(errMsgId, errString);
                    Timber.d(FingerprintV23Proxy.this.hashCode() + "onAuthenticationError");
                    FingerprintV23Proxy.this.updateStatus(errString);
                    // report the error only after the status text has been visible for a moment
                    FingerprintV23Proxy.this.handler.postDelayed(() -> {
                        // The dialog stays open after an error; closing it with the negative
                        // button then also reports onCancelled.
                        callback.onError(errMsgId, errString);
                    }, 1500L);
                }

                @Override
                public void onAuthenticationFailed() {
                    super.onAuthenticationFailed();
                    FingerprintV23Proxy proxy = FingerprintV23Proxy.this;
                    // The status shows the app's own failed-message string rather than any system
                    // text.
                    String failedText = proxy.getContext().getString(StringIds.failedMessageId);
                    Intrinsics.checkNotNullExpressionValue(failedText, "context.getString(R.string.biometric_failed)");
                    proxy.updateStatus(failedText);
                    callback.onFailed();
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, @NonNull CharSequence helpString) {
                    Intrinsics.checkNotNullParameter(helpString, "helpString");
                    super.onAuthenticationHelp(helpMsgId, helpString);
                    FingerprintV23Proxy.this.updateStatus(helpString);
                    callback.onHelp(helpMsgId, helpString);
                }

                @Override
                public void onAuthenticationSucceeded(@Nullable FingerprintManagerCompat.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    FingerprintDialog dialog = FingerprintV23Proxy.this.dialog;
                    if (dialog != null) {
                        // The dismiss listener is removed first, so this dismissal does not also
                        // cancel the signal and report onCancelled after success.
                        dialog.setOnDismissListener(null);
                        dialog.dismiss();
                        callback.onSucceeded();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogV23");
                    }
                }
            };
            fingerprintManager.authenticate(cryptoObject, 0, cancellationSignal, _callback, null);
        } catch (Exception e) {
            // On this path no callback method is invoked, so the caller sees only the toast.
            Toast.makeText(this.context, this.context.getString(StringIds.errorMessageId), Toast.LENGTH_SHORT).show();
            return;
        }

        // Reached only when scanning started without an exception.
        dialog.show();
    }

    public void cancelAuthentication() {
        // Guarded so that repeated calls cancel the current signal only once.
        if (!cancellationSignal.isCanceled()) {
            Timber.d(this.hashCode() + "cancel");
            cancellationSignal.cancel();
        }

    }

    /**
     * Converts the system's CharSequence to a String for FingerprintDialog, and throws if show has
     * never run.
     */
    private final void updateStatus(CharSequence statusText) {
        FingerprintDialog currentDialog = this.dialog;
        if (currentDialog != null) {
            currentDialog.setStatusText(statusText.toString());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dialogV23");
        }

    }

    public FingerprintV23Proxy(@NonNull Context context, @NonNull FingerprintKeyCipher cipherCreator) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(cipherCreator, "cipherCreator");

        this.context = context;
        this.cipherCreator = cipherCreator;
        this.cancellationSignal = new CancellationSignal();
        this.handler = new Handler();
    }
}
