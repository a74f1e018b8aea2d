/*
 * Wraps one required identifier string, dployId, with data-class equality, copy and toString.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class GetDeploymentDetailReqPayload(
    val dployId: String
)
