package com.pelvinex.pstr.task.list.postpone

import android.app.DatePickerDialog
import android.content.Context
import com.pelvinex.pstr.task.core.model.ScheduleDate
import java.util.Calendar
import java.util.TimeZone

/**
 * Date picker for postponing a task. It opens on the task's scheduled day (read in GMT, as the
 * lists show it) and hands the task id and the picked date to the callback.
 */
class PostponeDialog(private val context: Context) {

    fun show(schdDt: Long, outletName: String, taskId: String, onDateSelected: (String, ScheduleDate) -> Unit) {
        val scheduled = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        scheduled.timeInMillis = schdDt
        val dialog = DatePickerDialog(context, { _, year, month, dayOfMonth ->
            // DatePicker months are 0-based, ScheduleDate months 1-based.
            onDateSelected(taskId, ScheduleDate(year, month + 1, dayOfMonth))
        }, scheduled[Calendar.YEAR], scheduled[Calendar.MONTH], scheduled[Calendar.DAY_OF_MONTH])
        dialog.setTitle(outletName)
        dialog.show()
    }
}
