/*
 * Wraps a Merchant list that may be null, so readers must handle a missing payload.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model

data class SearchMerchantResponse(
    val payload: List<Merchant>?
)
