/*
 * Gathers a user's identity fields, privilege strings, a staff schedule flag and country entries.
 */
package com.pelvinex.pstr.user.impl.data.model

/**
 * Data class equality compares both lists element by element, in order.
 */
data class UserInfo(
    val dvcUid: String,
    val email: String,
    val firstNm: String,
    val lastNm: String,
    val orgNm: String,
    val prvlgs: List<String>,
    val uuid: String,
    val staffSchdEnbld: Boolean,
    val ctries: List<UserCountry>
)
