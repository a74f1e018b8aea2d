/*
 * Re-exports the R.id values of the fingerprint dialog's views as constants, so code in other
 * packages can find each view without importing the app's R class.
 */
package app.biometric.res;

import com.pelvinex.pstr.R;

/**
 * View ids inside the FingerprintDialog layout.
 */
public final class DialogIds {
  public static final int negativeButtonId = R.id.fingerprint_negative_button;

  public static final int appIconId = R.id.fingerprint_app_icon;

  public static final int titleId = R.id.fingerprint_title;

  public static final int statusId = R.id.fingerprint_status;

  public static final int subtitleId = R.id.fingerprint_subtitle;

  public static final int descriptionId = R.id.fingerprint_description;
}
