/*
 * Holds the comments map that Gson fills from the JSON key comments, and copies it through an
 * Android Parcel. CREATOR must read back in the order writeToParcel writes: a presence flag, the
 * entry count, then each key followed by that value's own parcel data.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskCommentBaseResponse(

	@field:SerializedName("comments")
	val comments: HashMap<String, KmOrgTask2Comments>? = null
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		val map: HashMap<String, KmOrgTask2Comments>? = comments
		// A lone 0 flag marks a null map, while an empty map is written as flag 1 and size 0, so
		// the two cases stay distinct when read back.
		if (map == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(map.size)
			for ((key, value) in map) {
				dest.writeString(key)
				value.writeToParcel(dest, flags);
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TaskCommentBaseResponse> = object : Parcelable.Creator<TaskCommentBaseResponse> {
			@Suppress("UNCHECKED_CAST")
			override fun createFromParcel(parcel: android.os.Parcel): TaskCommentBaseResponse {
				// keys read from the parcel may be null, as they were written
				val hashMap: HashMap<String?, KmOrgTask2Comments>?
				if (parcel.readInt() == 0) {
					hashMap = null
				} else {
					val size: Int = parcel.readInt()
					hashMap = HashMap<String?, KmOrgTask2Comments>(size)
					for (i in 0 until size) {
						hashMap[parcel.readString()] = KmOrgTask2Comments.CREATOR.createFromParcel(parcel)
					}
				}
				return TaskCommentBaseResponse(hashMap as HashMap<String, KmOrgTask2Comments>?)
			}

			override fun newArray(size: Int): Array<TaskCommentBaseResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
