/*
 * Pairs a Draft with its draftId and an enbld flag.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DraftResponse(
    val draft: Draft,
    val draftId: String,
    val enbld: Boolean
)
