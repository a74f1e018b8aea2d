/*
 * String ids for FingerprintV23Proxy's setup-error toast and failed-attempt status.
 */
package app.biometric.res;

public final class StringIds {
  public static final int errorMessageId =2131820583;
  
  public static final int failedMessageId =2131820584;
}
