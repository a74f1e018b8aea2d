/*
 * Paging totals, totalPages and totalSize, returned with the tsks list.
 */
package com.pelvinex.pstr.task.model

data class PageInfo(
    val totalPages: Int,
    val totalSize: Int
)
