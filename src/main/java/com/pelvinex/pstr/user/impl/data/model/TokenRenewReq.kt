/*
 * Wraps one refresh token string as its only field.
 */
package com.pelvinex.pstr.user.impl.data.model

/**
 * As a data class, two instances are equal when their tokens match.
 */
data class TokenRenewReq(
    val refreshToken: String
)
