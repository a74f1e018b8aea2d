/*
 * Immutable address record with city, state, country, postcode and a formatted street line.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class GetAddressResp(
    val city: String,
    val country: String,
    val formattedStreetAddress: String,
    val postCode: String,
    val state: String
)
