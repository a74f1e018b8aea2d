/*
 * A calendar day held as separate year, month and day numbers.
 */
package com.pelvinex.pstr.task.core.model

data class ScheduleDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int
)
