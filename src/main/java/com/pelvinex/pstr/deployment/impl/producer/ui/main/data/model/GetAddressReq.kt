/*
 * Bundles a latitude and longitude pair of Doubles with a countryCode3 string.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class GetAddressReq(
    val latitude: Double,
    val longitude: Double,
    val countryCode3: String
)
