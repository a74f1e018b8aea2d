/*
 * One entry of the response's tsks list; only dploymtId and draftId may be null.
 */
package com.pelvinex.pstr.task.model

data class ScheduleTaskItem(
    val distance: Double,
    val dploymtId: String?,
    val draftId: String?,
    val outlt: Outlt,
    val schdDt: Long,
    val staCd: String,
    val tskId: String,
    val usr: Usr
)
