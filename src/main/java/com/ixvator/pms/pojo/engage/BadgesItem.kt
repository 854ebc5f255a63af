/*
 * Maps one badge entry from its JSON keys onto nullable fields; any key absent from the JSON
 * leaves that field null.
 */
package com.ixvator.pms.pojo.engage

import com.google.gson.annotations.SerializedName

data class BadgesItem(

	@field:SerializedName("BADGE_LOGO")
	val bADGELOGO: String? = null,

	@field:SerializedName("BADGES_COUNT")
	val bADGESCOUNT: Int? = null,

	@field:SerializedName("DESCRIPTION")
	val DESCRIPTION: String? = null,

	@field:SerializedName("TITLE")
	val TITLE: String? = null,

	@field:SerializedName("ID")
	val ID: Int? = null
)
