/*
 * Immutable record that nests one DeployedPosItem and a DeployedItemLoc, with itmQty, enbld and
 * three non-null strings.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeployedPosItemList(
    val dployId: String,
    val enbld: Boolean,
    val itmLoc: DeployedItemLoc,
    val itmQty: Int,
    val nonDployRsn: String,
    val posItm: DeployedPosItem,
    val remrk: String
)
