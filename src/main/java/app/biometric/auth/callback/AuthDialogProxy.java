/*
 * Single show contract shared by the two dialog implementations that BiometricController chooses
 * between.
 */
package app.biometric.auth.callback;

public abstract interface AuthDialogProxy {
    public abstract void show(String title, String subtitle, String description, String negativeButtonText, AuthCallback callback);
}
