/*
 * Holds one draft as an immutable value made of flags, strings, two Long and two Double fields, an
 * Outlt object and four nested lists.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Only tskId is nullable, so a constructor call must pass every other property; the generated
 * equals and copy cover all of them.
 */
data class Draft(
    val cntcless: Boolean,
    val comptrEntryLst: List<ComptrEntryLst>,
    val comptrFdbk: String,
    val desgntnId: String,
    val dployPosItmLst: List<DployPosItmLst>,
    val dploydDttm: Long,
    val lastMdfdDttm: Long,
    val latitd: Double,
    val longtitd: Double,
    val mrchCntcInfo: String,
    val mrchCntcPrsn: String,
    val mrchId: String,
    val mrchNm: String,
    val mrchSubTypId: String,
    val mrchTypId: String,
    val nonDploy: Boolean,
    val nonDployRsn: String,
    val note: String,
    val outlt: Outlt,
    val outltId: String,
    val posImgLst: List<PosImgLst>,
    val projId: String,
    val publDttm: String,
    val pymtOptnLst: List<PymtOptnLst>,
    val remrk: String,
    val visaAcptnc: String,
    val tskId: String?
)
