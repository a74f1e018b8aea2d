package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Merchant information
 *
 * @param mrchTypId The merchant type ID.
 * @param mrchSubTypId The merchant sub-type ID.
 * @param mrchNm The merchant name.
 */
data class CreateMerchantReqPayload(
    val mrchNm: String?,
    val mrchTypId: String?,
    val mrchSubTypId: String?
)
