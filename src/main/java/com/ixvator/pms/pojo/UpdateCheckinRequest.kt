/*
 * Nullable fields default to null, and every property except is_approved is a var that can be
 * reassigned after construction.
 */
package com.ixvator.pms.pojo

data class UpdateCheckinRequest(

	var approved_by: Int? = null,

	var approved_on: String? = null,

	val is_approved: Int? = null,

	var kr_update_id: Int? = null,

	var obj_cycle: String? = null,

	var obj_cycle_quarter: Int? = null,

	var obj_id: Int? = null,
)
