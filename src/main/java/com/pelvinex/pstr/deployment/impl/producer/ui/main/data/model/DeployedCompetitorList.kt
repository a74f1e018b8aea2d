package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * An individual competitor list for a given competitorId
 *
 * @param comptrId Competitor ID.
 * @param comptrNm Competitor name.
 * @param posItmLst POS items of the competitor.
 */
data class DeployedCompetitorList(
    val comptrId: String,
    val comptrNm: String,
    val posItmLst: List<DeployedPosItem>
)
