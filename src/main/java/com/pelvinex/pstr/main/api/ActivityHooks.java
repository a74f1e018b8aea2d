/*
 * Callback pair for attaching to and detaching from an Activity.
 */
package com.pelvinex.pstr.main.api;

import android.app.Activity;

public interface ActivityHooks {
    void onAttach(Activity activity);
    void onDetach(Activity activity);
}
