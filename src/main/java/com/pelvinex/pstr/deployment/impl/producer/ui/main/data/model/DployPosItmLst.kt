/*
 * Holds one position item's quantity, location, non-deployment reason and remark, all non-null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DployPosItmLst(
    val itmQty: Int,
    val locnId: String,
    val nonDployRsn: String,
    val posItmId: String,
    val remrk: String
)
