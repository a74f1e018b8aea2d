/*
 * Four non-null strings, embedded as usr in each ScheduleTaskItem.
 */
package com.pelvinex.pstr.task.model

data class Usr(
    val email: String,
    val firstNm: String,
    val lastNm: String,
    val uuid: String
)
