/*
 * Contract for analytics reporting: events carry attributes built through EventAttributes, and
 * screens are tagged against an optional activity.
 */
package com.pelvinex.pstr.iokit.api;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface AnalyticsTracker {
  void logEvent(@NonNull String eventName, @NonNull EventAttributes attrBuilder);

  void tagCustomerLoggedIn(@NonNull EventAttributes attrBuilder);

  void tagCustomerUserId(@NonNull EventAttributes attrBuilder);

  void tagScreen(@Nullable Activity activity, @NonNull String screenName);
}
