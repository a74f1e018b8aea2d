/*
 * Moves one task, for one user, to a new scheduled time.
 */
package com.pelvinex.pstr.task.core.model

data class ScheduleTaskPostponeReq(
    val schdDt: Long,
    val tskId: String,
    val usrId: String
)
