/*
 * Immutable value type of three non-null strings, nested in DeployedPosItemList as posItm.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeployedPosItem(
    val posItmGrpNm: String,
    val posItmId: String,
    val posItmNm: String
)
