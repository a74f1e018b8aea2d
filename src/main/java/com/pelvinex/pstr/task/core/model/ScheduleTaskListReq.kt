/*
 * Task list query with a time window, assignee ids and paging.
 */
package com.pelvinex.pstr.task.core.model

data class ScheduleTaskListReq(
    val startDt: String,
    val endDt: String,
    val assigneeId: List<String>,
    val page: Page
)
