/*
 * Wraps a Body with a status code given as both a String and an Int.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DraftImageResponse(
    val body: Body,
    val statusCode: String,
    val statusCodeValue: Int
)
