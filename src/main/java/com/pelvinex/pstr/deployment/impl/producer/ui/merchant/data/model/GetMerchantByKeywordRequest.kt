/*
 * Wraps a single keyword string in a request object; it holds no logic.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model

data class GetMerchantByKeywordRequest(
    val keyword: String
)
