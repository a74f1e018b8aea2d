package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Outlet location information
 *
 * @param mrchId The ID of the merchant.
 * @param zoneId The zone ID.
 * @param ctryId The country ID.
 * @param outltNm The outlet name.
 * @param addr   The address of this outlet.
 * @param pstlCd Postal code of the outlet.
 * @param latitd Latitude of the outlet, 0.0 by default.
 * @param longitd Longitude of the outlet, 0.0 by default.
 */
data class CreateOutletReqPayload(
    val mrchId: String,
    val outltNm: String,
    val ctryId: String,
    val zoneId: String,
    val addr: String,
    val pstlCd: String?,
    val latitd: Double = 0.0,
    val longitd: Double = 0.0
)
