package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * copy() and unparcelling both reset isSelected to false, so a new item starts unselected.
 */
@Parcelize
data class DepartmentsItem(
		@field:SerializedName("name")
		val name: String? = null,
		@field:SerializedName("id")
		val id: Int? = null
) : Parcelable {
	// Selection state; not written to the parcel and not part of equals/hashCode
	@IgnoredOnParcel
	var isSelected: Boolean = false
}
