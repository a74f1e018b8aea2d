/*
 * Holds device details, platform, a static credential and a user name together as one value.
 */
package com.pelvinex.pstr.user.impl.data.model

data class LoginReq(
    val deviceId: String,
    val deviceModel: String,
    val osVersion: String,
    val platform: String,
    val staticCredential: String,
    val userName: String,
)
