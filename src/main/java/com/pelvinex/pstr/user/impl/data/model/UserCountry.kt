/*
 * Describes one country by two codes, an id, a name and a route string.
 */
package com.pelvinex.pstr.user.impl.data.model

/**
 * UserInfo holds a list of these in its ctries field.
 */
data class UserCountry(
    val ctryCd: String,
    val ctryCd3: String,
    val ctryId: String,
    val ctryNm: String,
    val trafficDCRoute: String
)
