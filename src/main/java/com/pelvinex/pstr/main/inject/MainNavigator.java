/*
 * Starts MainActivity from a given activity, either replacing the task or stacking on top of it.
 */
package com.pelvinex.pstr.main.inject;

import android.app.Activity;
import android.content.Intent;

import com.pelvinex.pstr.main.api.ActivityHooks;
import com.pelvinex.pstr.main.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MainNavigator implements ActivityHooks {
    @Override
    public void onAttach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, MainActivity.class);
        // makeRestartActivityTask adds the new-task and clear-task flags, so the existing task is
        // cleared and MainActivity becomes its new root.
        activity.startActivity(Intent.makeRestartActivityTask(intent.getComponent()));
    }

    @Override
    public void onDetach(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intent intent = new Intent(activity, MainActivity.class);
        // A plain intent puts MainActivity on top of the current task and leaves the back stack as
        // it is.
        activity.startActivity(intent);
    }
}
