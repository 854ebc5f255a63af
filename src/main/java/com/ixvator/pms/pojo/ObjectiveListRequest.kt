/*
 * Objective list query parameters; every field defaults to null, so callers set only the filters
 * and paging they need.
 */
package com.ixvator.pms.pojo

data class ObjectiveListRequest(
    val appraisal_year: Int? = null,
    val cdid: Int? = null,
    val cycle: Int? = null,
    val employeeId: Int? = null,
    val list_for: String? = null,
    val quarter: Int? = null,
    val search: String? = null,
    val pagination: PaginationRequest? = null,
    val parent_id: Int? = null
)
