/*
 * Request keyed by KRA_ID, OBJ_ID and is_approved, each nullable.
 */
package com.ixvator.pms.pojo

data class OkrHistoryRequest (
    val KRA_ID: Int? = null,
    val OBJ_ID: Int? = null,
    val is_approved:Int?=null
)
