package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Item location in the deployment details.
 *
 * @param itmLocId Item location ID.
 * @param itmLocNm Item location name.
 */
data class DeployedItemLoc(
    val itmLocId: String,
    val itmLocNm: String
)
