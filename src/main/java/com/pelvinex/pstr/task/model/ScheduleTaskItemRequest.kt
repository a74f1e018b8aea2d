/*
 * Request body pairing assigneeIds and Int startDt/endDt bounds with a Page.
 */
package com.pelvinex.pstr.task.model

data class ScheduleTaskItemRequest(
    val assigneeIds: List<String>,
    val endDt: Int,
    val page: Page,
    val startDt: Int
)
