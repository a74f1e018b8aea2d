/*
 * Location record with address, ids and coordinates as doubles, where only updated may be null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class Outlt(
    val addr: String,
    val ctryId: String,
    val latitd: Double,
    val longitd: Double,
    val mrchId: String,
    val outltNm: String,
    val pstlCd: String,
    val zoneId: String,
    val updated: Boolean?
)
