/*
 * Holds the files list from a JSON response and copies it through a Parcel. writeToParcel writes a
 * presence flag, the list size, then each item's fields in turn, and CREATOR reads them back in
 * that order through TaskFilesItem.CREATOR.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskFileBaseResponse(

	@field:SerializedName("files")
	val files: List<TaskFilesItem>? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		val list: List<TaskFilesItem?>? = files
		if (list == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(list.size)
			for (elem in list) {
				(elem as Parcelable).writeToParcel(dest, flags);
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<TaskFileBaseResponse> = object : Parcelable.Creator<TaskFileBaseResponse> {
			override fun createFromParcel(parcel: android.os.Parcel): TaskFileBaseResponse {
				val list: ArrayList<TaskFilesItem>?
				if (parcel.readInt() == 0) {
					list = null
				} else {
					val size: Int = parcel.readInt()
					list = ArrayList<TaskFilesItem>(size)
					for (i in 0 until size) {
						// Each item reads exactly the fields TaskFilesItem wrote, so the next
						// item's data starts right after it.
						list.add(TaskFilesItem.CREATOR.createFromParcel(parcel))
					}
				}
				return TaskFileBaseResponse(list)
			}

			override fun newArray(size: Int): Array<TaskFileBaseResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
