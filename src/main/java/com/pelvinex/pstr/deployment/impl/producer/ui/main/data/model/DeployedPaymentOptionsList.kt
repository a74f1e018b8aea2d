/*
 * Immutable value type of two non-null strings, with generated equality and copy.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeployedPaymentOptionsList(
    val pymtOptnId: String,
    val pymtOptnNm: String
)
