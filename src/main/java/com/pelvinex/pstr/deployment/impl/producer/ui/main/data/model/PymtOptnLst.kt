/*
 * Pairs a payment option id with its name as a value.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class PymtOptnLst(
        val pymtOptnId: String,
        val pymtOptnNm: String
)
