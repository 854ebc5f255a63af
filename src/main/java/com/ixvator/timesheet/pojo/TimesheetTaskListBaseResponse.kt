/*
 * Wraps a response holding an optional result and a type string that Gson maps from JSON, and
 * makes it Parcelable. The result's data is written inline after a presence flag, so the reader
 * calls Result.CREATOR at that same point in the stream.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TimesheetTaskListBaseResponse(

	@SerializedName("result")
	val result: Result? = null,

	@SerializedName("type")
	val type: String? = null
) : Parcelable {
	// The result is stored as a presence flag (0/1) followed by its own parcel data
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (result == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Result writes into the same parcel, so its read side must take exactly what it
			// writes, or type is read from the wrong position.
			result.writeToParcel(parcel, flags)
		}
		parcel.writeString(type)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<TimesheetTaskListBaseResponse> {
		override fun createFromParcel(parcel: Parcel): TimesheetTaskListBaseResponse {
			return TimesheetTaskListBaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<TimesheetTaskListBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
