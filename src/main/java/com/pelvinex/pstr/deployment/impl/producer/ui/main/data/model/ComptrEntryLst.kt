package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

/**
 * Entry List in the Feedback
 *
 * competitorId, feedBack and itemId.
 */
data class ComptrEntryLst(
    val comptrId: String,
    val feedback: String,
    val itmId: String
)
