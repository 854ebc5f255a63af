/*
 * Paging settings; defaults are is_paginated 1, limit 50, and no page.
 */
package com.ixvator.pms.pojo

data class PaginationRequest(
    val is_paginated: Int=1,
    val limit: Int=50,
    val page: Int?=null
)
