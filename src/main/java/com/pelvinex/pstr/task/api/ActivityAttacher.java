/*
 * Declares one callback through which an implementer receives an Activity.
 */
package com.pelvinex.pstr.task.api;

import android.app.Activity;

public interface ActivityAttacher {

    public void attachActivity(Activity activity);
}
