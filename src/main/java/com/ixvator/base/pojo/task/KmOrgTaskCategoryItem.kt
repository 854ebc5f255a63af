/*
 * Holds one task category's colour, name and id as read from JSON, and passes it between Android
 * components as a Parcelable. The strings go first and the nullable id goes last, and reads must
 * keep that order.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgTaskCategoryItem(

	@field:SerializedName("TASK_COLOR")
	val tASKCOLOR: String? = null,

	@field:SerializedName("CATEGORY_NAME")
	val cATEGORYNAME: String? = null,

	@field:SerializedName("CATID")
	val cATID: Int? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(tASKCOLOR)
		parcel.writeString(cATEGORYNAME)
		// A presence int comes before the id. A null cATID writes only 0, while an id of 7 writes
		// 1 and then 7.
		if (cATID == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(cATID)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<KmOrgTaskCategoryItem> {
		override fun createFromParcel(parcel: Parcel): KmOrgTaskCategoryItem {
			return KmOrgTaskCategoryItem(parcel)
		}

		override fun newArray(size: Int): Array<KmOrgTaskCategoryItem?> {
			return arrayOfNulls(size)
		}
	}
}
