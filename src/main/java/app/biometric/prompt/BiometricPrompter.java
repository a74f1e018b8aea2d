/*
 * Declares a prompt contract with an availability check and an authenticate call that takes a
 * layout id and the dialog texts.
 */
package app.biometric.prompt;

import android.content.Context;

public abstract interface BiometricPrompter {
    public abstract boolean isAvailable(Context context);
    public abstract void authenticate(Context context, int layout, String title, String subtitle, String description);
    public final static class Instance {
        static final BiometricPrompter.Instance INSTANCE = new BiometricPrompter.Instance();
        private Instance() {
        }
    }

    /**
     * DEFAULT exposes the one Instance object, whose constructor is private.
     */
    public final static BiometricPrompter.Instance DEFAULT = BiometricPrompter.Instance.INSTANCE;
}
