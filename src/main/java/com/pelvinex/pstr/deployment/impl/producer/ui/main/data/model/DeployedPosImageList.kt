/*
 * Immutable value type holding three non-null strings: imgKey, imgNm and typNm.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeployedPosImageList(
    val imgKey: String,
    val imgNm: String,
    val typNm: String
)
