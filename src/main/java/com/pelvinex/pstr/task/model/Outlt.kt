/*
 * Immutable value holder of ten strings and two doubles, latitd and longitd; each ScheduleTaskItem
 * embeds one.
 */
package com.pelvinex.pstr.task.model

data class Outlt(
    val addr: String,
    val ctryId: String,
    val latitd: Double,
    val longitd: Double,
    val mrchId: String,
    val mrchNm: String,
    val mrchSubTypId: String,
    val mrchTypId: String,
    val outltId: String,
    val outltNm: String,
    val pstlCd: String,
    val zoneId: String
)
