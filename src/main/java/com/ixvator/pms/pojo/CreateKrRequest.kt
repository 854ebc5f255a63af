/*
 * Plain mutable holder for kr check-in request fields: ids, input type, value, remarks, progress
 * and attachment strings, all nullable and defaulting to null.
 */
package com.ixvator.pms.pojo

data class CreateKrRequest(
	var REMARKS: String? = null,
	var checkin: Int? = null,
	var checkin_value: String? = null,
	var comment: Int? = null,
	var kr_ID: Int? = null,
	var kr_input_type: Int? = null,
	var obj_ID: Int? = null,
	var attachments: List<String>? = null,
	var progress: String? = null
)
