/*
 * Reports analytics to Firebase Analytics and fetches the shared instance on each call. logEvent
 * turns the attribute builder into a Bundle and logs it under the event name. tagCustomerUserId
 * reads the user id from the session API and sets it only when it is not blank. tagScreen records
 * the screen against the activity and does nothing when the activity is null. tagCustomerLoggedIn
 * only writes a debug log.
 */
package com.pelvinex.pstr.iokit.impl;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import com.pelvinex.pstr.iokit.api.AnalyticsTracker;
import com.pelvinex.pstr.iokit.api.EventAttributes;
import com.pelvinex.pstr.user.api.UserSessionApi;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

public final class FirebaseTracker implements AnalyticsTracker {
  @NotNull
  private final UserSessionApi userExportApi;

  public FirebaseTracker(@NotNull UserSessionApi userExportApi) {
    super();
    this.userExportApi = userExportApi;
  }

  @Override
  public void tagCustomerLoggedIn(@NotNull EventAttributes attrBuilder) {
    timber.log.Timber.d("tagCustomerLoggedIn()");
  }

  @Override
  public void logEvent(@NotNull String eventName, @NotNull EventAttributes attrBuilder) {
    timber.log.Timber.d("logEvent(%s)", eventName);
    FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    // Building here means a LanguageAttributeBuilder adds its Language attribute at logging time,
    // using the locale current at that moment.
    Bundle attributes = attrBuilder.build();
    analytics.logEvent(eventName, attributes);
  }

  @Override
  public void tagCustomerUserId(@NotNull EventAttributes attrBuilder) {
    String userId = this.userExportApi.getUserMetaData();
    // isBlank treats empty and whitespace-only ids as absent, so any id set earlier is left in
    // place.
    if (!StringsKt.isBlank(userId)) {
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).setUserId(userId);
    }

  }

  @Override
  public void tagScreen(@Nullable Activity activity, @NotNull String screenName) {
    timber.log.Timber.d("tagScreen(%s)", screenName);
    if (activity != null) {
      AnalyticsKt.getAnalytics(Firebase.INSTANCE).setCurrentScreen(activity, screenName, (String)null);
    }

  }
}
