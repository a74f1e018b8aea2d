/*
 * Summarises a deployment by id, project, timestamp, merchant name and outlet name, all non-null.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeploymentResponseSimple(
    val dploydDttm: Long,
    val dploymtId: String,
    val mrchNm: String,
    val outltNm: String,
    val projId: String
)
