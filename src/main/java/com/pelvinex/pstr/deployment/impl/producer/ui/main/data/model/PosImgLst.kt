/*
 * Groups three required, non-null strings for one image: imgKey, imgNm and typNm.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class PosImgLst(
    val imgKey: String,
    val imgNm: String,
    val typNm: String
)
