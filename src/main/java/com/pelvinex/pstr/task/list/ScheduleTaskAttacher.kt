package com.pelvinex.pstr.task.list

import android.app.Activity
import android.content.Intent
import com.pelvinex.pstr.task.api.ActivityAttacher

/**
 * Opens the schedule task screen from the drawer and from the home overview.
 */
class ScheduleTaskAttacher : ActivityAttacher {
    override fun attachActivity(activity: Activity) {
        activity.startActivity(Intent(activity, ScheduleTaskListActivity::class.java))
    }
}
