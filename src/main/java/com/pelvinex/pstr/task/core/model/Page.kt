/*
 * Paging parameters for a task list request; only pageNumber is mutable.
 */
package com.pelvinex.pstr.task.core.model

data class Page(
    var pageNumber: Int = 100,
    val size: Int = 0
)
