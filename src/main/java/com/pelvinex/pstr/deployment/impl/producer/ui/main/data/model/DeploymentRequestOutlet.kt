/*
 * Mutable outlet record pairing ids, name, postal code and address with non-null coordinates and a
 * nullable update flag.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.main.data.model

data class DeploymentRequestOutlet(
    var mrchId: String?,
    var ctryId: String?,
    var zoneId: String?,
    var outltNm: String?,
    var pstlCd: String?,
    var addr: String?,
    var latitd: Double,
    var longitd: Double,
    var updated: Boolean?
) {

}
