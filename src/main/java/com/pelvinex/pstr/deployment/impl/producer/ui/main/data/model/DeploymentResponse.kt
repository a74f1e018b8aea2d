/*
 * Holds one deployment with its outlet, position items, images, competitor entries and payment
 * options, plus optional contact details, coordinates and remarks.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Deployment, project and user ids, both timestamps, both flags, the outlet and the image list are
 * non-null, while every other field may be null.
 */
data class DeploymentResponse(
    val cnctPrsn: String?,
    val cntcInfo: String?,
    val comptrEntryLst: List<DeployedCompetitorList>?,
    val comptrFdbk: String?,
    val desgntnId: String?,
    val dployPosItmLst: List<DeployedPosItemList>?,
    val dploydDttm: Long,
    val dploymtId: String,
    val enbld: Boolean,
    val isCnctless: Boolean,
    val latitd: Double?,
    val longitd: Double?,
    val nonDployRsn: String?,
    val note: String?,
    val outlt: DeployedOutlet,
    val posImgLst: List<DeployedPosImageList>,
    val projId: String,
    val publDttm: Long,
    val pymtOptnLst: List<DeployedPaymentOptionsList>?,
    val remrk: String?,
    val usrId: Int,
    val visaAcptnc: String?
)
