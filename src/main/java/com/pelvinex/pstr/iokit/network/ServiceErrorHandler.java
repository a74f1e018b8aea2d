/*
 * Reacts to a failed network call by logging a categorised debug message and then opening a dialog
 * with the generic error text. The exception and status decide the category. 400 and 403 are
 * client errors, 500 to 599 are service errors, any IOException is a network error, and anything
 * else is unknown. The message is logged only when handlingList holds that category or ALL. Other
 * HTTP codes, such as 404, log nothing.
 */
package com.pelvinex.pstr.iokit.network;

import static java.net.HttpURLConnection.HTTP_BAD_REQUEST;
import static java.net.HttpURLConnection.HTTP_FORBIDDEN;

import androidx.annotation.NonNull;

import com.pelvinex.dme.infrastructure.uikit.activity.PureDialogActivity;

import com.pelvinex.pstr.appholder.AppContextHolder;
import com.pelvinex.pstr.iokit.StringResourceIds;
import com.pelvinex.pstr.iokit.api.ErrorHandlingType;
import com.pelvinex.pstr.iokit.api.ErrorListener;

import retrofit2.HttpException;

import java.io.IOException;
import java.util.Collection;

public final class ServiceErrorHandler implements ErrorListener {
  @Override
  public void onError(@NonNull Exception e, @NonNull Collection<? extends ErrorHandlingType> handlingList) {
    final AppContextHolder ctx = AppContextHolder.INSTANCE;

    String genericErrorMsg = ctx.getApplication().getResources().getString(StringResourceIds.genericErrorResId);
    String serviceUnavailableMsg = genericErrorMsg + " - (Service Unavailable)";
    String networkIssueMsg = genericErrorMsg + " - (Network Issue)";
    // Each detailed message is the generic text plus a suffix; for example, a 400 logs the generic
    // text followed by - (Bad Request).
    String badRequestMsg = genericErrorMsg + " - (Bad Request)";
    String privilegeIssueMsg = genericErrorMsg + " - (Privilege Issue)";
    // The detailed message is only logged; the dialog below always shows the generic one.
    if (e instanceof HttpException) {
        int statusCode = ((HttpException) e).code();
        if (statusCode == HTTP_BAD_REQUEST) {
            if (handlingList.contains(ErrorHandlingType.ALL) || handlingList.contains(ErrorHandlingType.HTTP_CLIENT)) {
                timber.log.Timber.d(badRequestMsg);
            }
        } else if (statusCode == HTTP_FORBIDDEN) {
            if (handlingList.contains(ErrorHandlingType.ALL) || handlingList.contains(ErrorHandlingType.HTTP_CLIENT)) {
                timber.log.Timber.d(privilegeIssueMsg);
            }
        } else if (500 <= statusCode && statusCode <= 599) {
            if (handlingList.contains(ErrorHandlingType.ALL) || handlingList.contains(ErrorHandlingType.HTTP_SERVICE)) {
                timber.log.Timber.d(serviceUnavailableMsg);
            }
        }
    } else if (e instanceof IOException) {
        if (handlingList.contains(ErrorHandlingType.ALL) || handlingList.contains(ErrorHandlingType.NETWORK)) {
            timber.log.Timber.d(networkIssueMsg);
        }
    } else {
        // Unknown errors reuse the service-unavailable message.
        if (handlingList.contains(ErrorHandlingType.ALL) || handlingList.contains(ErrorHandlingType.UNKNOWN)) {
            timber.log.Timber.d(serviceUnavailableMsg);
        }
    }
    // The dialog opens whatever the category or handlingList, even an empty list, and is skipped
    // only when the generic string is empty.
    if( !genericErrorMsg.isEmpty() ) {
      PureDialogActivity.Companion.start(ctx.getApplication(), "", genericErrorMsg);
    }
  }
}
