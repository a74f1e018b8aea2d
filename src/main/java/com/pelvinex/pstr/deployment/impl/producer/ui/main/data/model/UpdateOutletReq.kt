/*
 * Immutable request values for updating an outlet; only pstlCd may be null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class UpdateOutletReq(
    val mrchId: String,
    val outltNm: String,
    val ctryId: String,
    val zoneId: String,
    val addr: String,
    val pstlCd: String?,
    val outltId: String,
)
