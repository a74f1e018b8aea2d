/*
 * Bundles the values of one deployment publish request into a data class, which generates equals,
 * hashCode, copy and toString. Every field is read-only except tskId, which is a var and can be
 * set after the object is built.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

import com.google.gson.JsonArray

/**
 * The four list fields are kept as raw Gson JsonArray values, so nothing here checks the shape of
 * their elements.
 */
data class PublishDeploymentRequest(
    val draftId: String,
    val outltId: String,
    val desgntnId: String,
    var tskId: String?,
    val isCntcless: Boolean,
    val latitd: Double,
    val longtitd: Double,
    val note: String?,
    val visaAcptnc: String?,
    val comptrFdbk: String?,
    val nonDploy: Boolean?,
    val nonDployRsn: String?,
    val remrk: String?,
    val dploydDttm: Long?,
    val dployPosItmLst: JsonArray,
    val comptrEntryLst: JsonArray,
    val pymtOptnLst: JsonArray,
    val posImgLst: JsonArray,
    val cntcInfo: String?,
    val cntcPrsn: String,
    val publDttm: Long,
    val usrId: Int
)
