/*
 * Carries a draft's values in one data class: nullable ids and text, non-null desgntnId and
 * mrchCntcPrsn, latitd and longtitd as Double, and four lists held as Gson JsonArray rather than
 * typed lists.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

import com.google.gson.JsonArray

/**
 * All properties are var, so callers can change any field after construction.
 */
data class SaveDraftRequest(
    var draftId: String?,
    var outltId: String?,
    var desgntnId: String,
    var tskId: String?,
    var isCntcless: Boolean,
    var latitd: Double,
    var longtitd: Double,
    var mrchCntcPrsn: String,
    var mrchCntcInfo: String?,
    var projId: String?,
    var mrchId: String?,
    var mrchNm: String?,
    var mrchTypId: String?,
    var mrchSubTypId: String?,
    var note: String?,
    var visaAcptnc: String?,
    var comptrFdbk: String?,
    var nonDploy: Boolean?,
    var nonDployRsn: String?,
    var remrk: String?,
    var dploydDttm: Long?,
    var outlt: DeploymentRequestOutlet?,
    var pymtOptnLst: JsonArray,
    var dployPosItmLst: JsonArray,
    var comptrEntryLst: JsonArray,
    var posImgLst: JsonArray
)
