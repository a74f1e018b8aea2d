/*
 * Immutable data class that pairs nested DeployedCountry and DeployedMerchant objects with their
 * nullable ctryId and mrchId strings, where latitd and longitd may each be null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeployedOutlet(
    val addr: String?,
    val ctry: DeployedCountry,
    val ctryId: String?,
    val enbld: Boolean,
    val latitd: Double?,
    val longitd: Double?,
    val mrch: DeployedMerchant,
    val mrchId: String?,
    val outltId: String,
    val outltNm: String,
    val pstlCd: String?,
    val zoneNm: String
)
