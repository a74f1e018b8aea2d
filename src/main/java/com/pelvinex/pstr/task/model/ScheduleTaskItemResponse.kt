/*
 * Response wrapper holding one page of tsks plus its PageInfo totals.
 */
package com.pelvinex.pstr.task.model

data class ScheduleTaskItemResponse(
    val pageInfo: PageInfo,
    val tsks: List<ScheduleTaskItem>
)
