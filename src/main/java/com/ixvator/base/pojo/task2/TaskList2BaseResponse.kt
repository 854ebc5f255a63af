/*
 * Wraps an optional count and an optional list of row items, and copies both through a Parcel in
 * that order. CREATOR reads the count, then the rows, passing each row to
 * TaskList2RowsItem.CREATOR.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskList2BaseResponse(
	@SerializedName("count")
	val count: Int? = null,
	@SerializedName("rows")
	val rows: List<TaskList2RowsItem>? = null
) : Parcelable {

	override fun describeContents() = 0

	override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
		if (count == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(count)
		}

		val list: List<TaskList2RowsItem?>? = rows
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
		val CREATOR: Parcelable.Creator<TaskList2BaseResponse> = object : Parcelable.Creator<TaskList2BaseResponse> {
			override fun createFromParcel(parcel: android.os.Parcel): TaskList2BaseResponse {
				// The count's flag and value come first, as in writeToParcel, so the rows flag is
				// read only after them.
				val int: Int? = if (parcel.readInt() == 0)
					null
				else
					parcel.readInt()
				// A 0 here means rows was null, and the count read above is kept in either case.
				if (parcel.readInt() == 0) {
					return TaskList2BaseResponse(int, null)
				} else {
					val size: Int = parcel.readInt()
					val arrayList = ArrayList<TaskList2RowsItem>(size)
					for (i in 0 until size) {
						arrayList.add(TaskList2RowsItem.CREATOR.createFromParcel(parcel))
					}
					return TaskList2BaseResponse(int, arrayList)
				}
			}

			override fun newArray(size: Int): Array<TaskList2BaseResponse?> {
				return arrayOfNulls(size)
			}
		}
	}
}
