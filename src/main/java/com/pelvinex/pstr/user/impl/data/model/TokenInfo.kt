/*
 * Carries an access token, its expiry count, a refresh token, a status and a token type.
 */
package com.pelvinex.pstr.user.impl.data.model

data class TokenInfo(
    val accessToken: String,
    val expiresIn: Int,
    val refreshToken: String,
    val status: String,
    val tokenType: String
)
