/*
 * Wraps a non-null list of Outlet values under one payload field.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.merchant.data.model

data class GetOutletsByMerIdResponse(
    val payload: List<Outlet>
)
