/*
 * Layout resource id that FingerprintDialog inflates as its content view.
 */
package app.biometric.res;

public final class LayoutIds {
  public static final int layoutId =2131493000;
}
