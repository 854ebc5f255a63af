/*
 * Holds the reply to a new-ticket call: Gson fills the five fields from the annotated JSON keys,
 * and the Parcelable methods copy the object through a Parcel. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order, because a Parcel stores no field
 * names.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelpdeskNewTicketBaseResponse(

	@field:SerializedName("code")
	val code: Int? = null,

	@field:SerializedName("data")
	val data: Data? = null,

	@field:SerializedName("time")
	val time: Long? = null,

	@field:SerializedName("error")
	val error: Boolean? = null,

	@field:SerializedName("message")
	val message: String? = null
) : Parcelable {
	// Each nullable value is preceded by a presence flag (0 = null, 1 = present)
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else parcel.readInt(),
		if (parcel.readInt() == 0) null else Data.CREATOR.createFromParcel(parcel),
		if (parcel.readInt() == 0) null else parcel.readLong(),
		if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
		parcel.readString()
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A null code writes only the flag 0. Code 200 writes 1 and then 200.
		if (code == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(code)
		}
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// Data writes itself in place, so Data.CREATOR must read back exactly what it writes,
			// or every later field shifts.
			data.writeToParcel(parcel, flags)
		}
		if (time == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(time)
		}
		if (error == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// true is written as 1, 1 and false as 1, 0. The reader turns the second int back into
			// a Boolean with != 0.
			parcel.writeInt(if (error) 1 else 0)
		}
		parcel.writeString(message)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<HelpdeskNewTicketBaseResponse> {
		override fun createFromParcel(parcel: Parcel): HelpdeskNewTicketBaseResponse {
			return HelpdeskNewTicketBaseResponse(parcel)
		}

		override fun newArray(size: Int): Array<HelpdeskNewTicketBaseResponse?> {
			return arrayOfNulls(size)
		}
	}
}
