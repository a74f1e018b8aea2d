/*
 * Style resource id that FingerprintDialog passes to its BottomSheetDialog superclass.
 */
package app.biometric.res;

public final class StyleIds {
  public static final int styleId =2131886313;
}
