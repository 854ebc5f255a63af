/*
 * Groups the "badges" and "appreciations" JSON arrays of a response into two lists, both empty
 * unless given.
 */
package com.ixvator.pms.pojo.engage

import com.google.gson.annotations.SerializedName

data class AppreciationsBaseResponse(

	@field:SerializedName("badges")
	val badges: List<com.ixvator.pms.pojo.engage.BadgesItem> = ArrayList(),

	@field:SerializedName("appreciations")
	val appreciations: List<com.ixvator.pms.pojo.engage.AppreciationsItem> = ArrayList()

)
