// Stand-in for Firebase Analytics' Kotlin accessor Firebase.analytics (firebase-analytics-ktx): one
// in-memory FirebaseAnalytics for the process.
package com.google.firebase.analytics.ktx;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.ktx.Firebase;

public final class AnalyticsKt {
    private static final FirebaseAnalytics analytics = new FirebaseAnalytics();

    private AnalyticsKt() {
    }

    public static FirebaseAnalytics getAnalytics(Firebase firebase) {
        return analytics;
    }
}
