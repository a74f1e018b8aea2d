package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Merchant in the deployment details.
 *
 * @param enbld Enabled/disabled status of a merchant.
 * @param mrchId Merchant ID.
 * @param mrchNm Merchant name.
 * @param mrchSubTyp Merchant sub-type.
 * @param mrchTyp Merchant type.
 */
data class DeployedMerchant(
    val enbld: Boolean,
    val mrchId: String,
    val mrchNm: String,
    val mrchSubTyp: String,
    val mrchTyp: String
)
