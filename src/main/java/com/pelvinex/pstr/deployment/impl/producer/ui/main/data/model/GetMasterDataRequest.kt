/*
 * Pairs the updFromDt date string with the loadFromDvcCtry flag, and both are non-null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class GetMasterDataRequest(
    val updFromDt: String,
    val loadFromDvcCtry: Boolean
)
