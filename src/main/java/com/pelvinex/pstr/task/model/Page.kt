/*
 * Paging selector with pageNumber and size, sent inside ScheduleTaskItemRequest.
 */
package com.pelvinex.pstr.task.model

data class Page(
    val pageNumber: Int,
    val size: Int
)
