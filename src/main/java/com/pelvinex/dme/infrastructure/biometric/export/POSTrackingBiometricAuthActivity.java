/*
 * Runs a biometric prompt in its own activity and turns the outcome into an activity result for
 * whoever started it. onCreate posts a delayed call to authenticate, which reads the texts from
 * the launching Intent, lazily resolves a BiometricController from Koin and hands it a callback.
 * Each terminal callback sets a result code and finishes without animation. Success gives 0; a
 * cancel or error code 5 gives 2; permission denied, nothing enrolled, unavailable hardware and
 * other errors give 1.
 */
package com.pelvinex.dme.infrastructure.biometric.export;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.biometric.auth.BiometricController;
import app.biometric.auth.callback.AuthCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.concurrent.atomic.AtomicBoolean;

public final class POSTrackingBiometricAuthActivity extends AppCompatActivity {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Set once the cancel result has been delivered, so a repeated onCancelled, including one
     * routed from onError, neither sets the result nor finishes again.
     */
    private AtomicBoolean failureReported;
    /**
     * Resolved in synchronized mode on first read, which happens in authenticate rather than at
     * construction.
     */
    private final Lazy biometricManager$delegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Static accessor that the anonymous callback uses to reach the flag.
     */
    public static final AtomicBoolean getFailureReported(POSTrackingBiometricAuthActivity activity) {
        return activity.failureReported;
    }

    public POSTrackingBiometricAuthActivity() {
        super();
        this.failureReported = new AtomicBoolean(false);
        this.biometricManager$delegate = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new BiometricManagerProvider(this, null, null));
    }

    private final BiometricController getBiometricManager() {
        return (BiometricController) this.biometricManager$delegate.getValue();
    }

    private static final void startAuthentication(POSTrackingBiometricAuthActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.authenticate();
    }

    private final void authenticate() {
        // Missing extras fall back to empty strings, so the controller never receives null texts.
        String stringExtra = getIntent().getStringExtra("title");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("subtitle");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        String stringExtra3 = getIntent().getStringExtra("desc");
        if (stringExtra3 == null) {
            stringExtra3 = "";
        }
        // The negative button label is the platform cancel string.
        String string = getString(android.R.string.cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(android.R.string.cancel)");
        // The activity stays open until one of the terminal callbacks below finishes it.
        getBiometricManager().authenticate(stringExtra, stringExtra2, stringExtra3, string, new AuthCallback() {
            @Override
            public void onPermissionDenied() {
                POSTrackingBiometricAuthActivity.this.showToast("");
                POSTrackingBiometricAuthActivity.this.setResult(1);
                POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
            }

            @Override
            public void onNoneEnrolled() {
                POSTrackingBiometricAuthActivity.this.setResult(1);
                POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
            }

            @Override
            public void onError(int errorCode, CharSequence errorText) {
                Timber.d("onAuthenticationError");
                // error code 5 is reported the same way as a failed authentication
                if (errorCode == 5) {
                    onCancelled();
                } else {
                    POSTrackingBiometricAuthActivity.this.setResult(1);
                    POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
                }
            }

            @Override
            public void onCancelled() {
                Timber.d("onAuthenticationFailed");
                // the failure result is only delivered once
                if (!POSTrackingBiometricAuthActivity.getFailureReported(POSTrackingBiometricAuthActivity.this).get()) {
                    POSTrackingBiometricAuthActivity.getFailureReported(POSTrackingBiometricAuthActivity.this).set(true);
                    POSTrackingBiometricAuthActivity.this.setResult(2);
                    POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
                }
            }

            @Override
            public void onSucceeded() {
                Timber.d("onAuthenticationSuccessful");
                POSTrackingBiometricAuthActivity.this.setResult(0);
                POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
            }

            @Override
            public void onHardwareUnavailable() {
                POSTrackingBiometricAuthActivity.this.setResult(1);
                POSTrackingBiometricAuthActivity.this.finishWithoutAnimation();
            }

            @Override
            public void onFailed() {
                // A single rejected attempt is only logged; it neither sets a result nor finishes,
                // so the activity keeps waiting for a terminal callback.
                Timber.d("onAuthenticationFailed");
            }

            @Override
            public void onHelp(int helpCode, CharSequence helpText) {
                // Help messages are only logged and never shown to the user.
                Timber.d("onAuthenticationHelp");
            }
        });
    }

    /**
     * Displays the content as a short toast; only onPermissionDenied uses it.
     */
    public final void showToast(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    public final void finishWithoutAnimation() {
        // finish comes first, and overridePendingTransition(0, 0) right after it suppresses the
        // exit animation, matching the no-animation flag the launcher sets on entry.
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // the prompt is shown shortly after the activity has been created
        new Handler().postDelayed(() -> startAuthentication(this), 200);
    }
}
