// Stand-in for Firebase Analytics' FirebaseAnalytics (firebase-analytics): nothing is sent; the
// events, user id and screen it is given are kept in memory.
package com.google.firebase.analytics;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    public final List<String> eventNames = new ArrayList<>();
    public final List<Bundle> eventParams = new ArrayList<>();
    public String userId;
    public String screenName;

    public FirebaseAnalytics() {
    }

    public void logEvent(String name, Bundle params) {
        eventNames.add(name);
        eventParams.add(params);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        this.screenName = screenName;
    }
}
