package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Country
 *
 * @param ctryId Country code
 * @param ctryNm Country name
 */
data class DeployedCountry(
    val ctryId: String,
    val ctryNm: String
)
