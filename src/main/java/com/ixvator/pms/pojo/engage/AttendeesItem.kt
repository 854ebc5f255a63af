/*
 * Holds one attendee that Gson fills from JSON and makes it Parcelable for passing through Android
 * Parcels; writeToParcel and CREATOR.createFromParcel must handle the fields in the same order.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AttendeesItem(

	@field:SerializedName("organizer")
	val organizer: Boolean? = null,

	@field:SerializedName("self")
	val self: Boolean? = null,

	@field:SerializedName("responseStatus")
	val responseStatus: String? = null,

	@field:SerializedName("email")
	val email: String? = null
):Parcelable {
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Each nullable Boolean is written as a presence int, 0 for null, or 1 followed by the
		// value as 1 or 0; for example organizer = true writes 1, 1 and null writes just 0.
		if (organizer == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (organizer) 1 else 0)
		}
		if (self == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (self) 1 else 0)
		}
		dest.writeString(responseStatus)
		dest.writeString(email)
	}

	companion object CREATOR : Parcelable.Creator<AttendeesItem> {
		override fun createFromParcel(parcel: Parcel): AttendeesItem {
			// Reads mirror writeToParcel: the first readInt is the presence flag, and only when it
			// is nonzero is a second readInt taken as the value, which keeps later reads aligned.
			return AttendeesItem(
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<AttendeesItem?> {
			return arrayOfNulls(size)
		}
	}
}
