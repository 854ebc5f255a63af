/*
 * Holds one holiday type, filled from JSON through the Gson field names, and passes it between
 * Android components as a Parcelable. writeToParcel writes each nullable Int as a flag (0 or 1)
 * followed by the value only when present, then the name. CREATOR.createFromParcel reads them back
 * in that same order, so the two methods must change together.
 */
package com.ixvator.base.pojo.calendar

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HolidayTypeResponse(

	@field:SerializedName("HOLIDAY_STATUS")
	val hOLIDAYSTATUS: Int? = null,

	@field:SerializedName("HLDTYPEID")
	val hLDTYPEID: Int? = null,

	@field:SerializedName("HOLIDAY_TYPE_NAME")
	val hOLIDAYTYPENAME: String? = null
): Parcelable {
	/**
	 * On the JVM the data property hOLIDAYTYPENAME already has the getter getHOLIDAYTYPENAME, so
	 * this alias and the two functions below take other JVM names.
	 */
	@get:JvmName("getHOLIDAYTYPENAMEAlias") val HOLIDAYTYPENAME: String? get() = hOLIDAYTYPENAME
	@JvmName("getHLDTYPEIDFn") fun getHLDTYPEID(): Int? = hLDTYPEID
	@JvmName("getHOLIDAYSTATUSFn") fun getHOLIDAYSTATUS(): Int? = hOLIDAYSTATUS

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A status of 7 writes 1 then 7, while null writes only 0.
		if (hOLIDAYSTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(hOLIDAYSTATUS)
		}
		if (hLDTYPEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(hLDTYPEID)
		}
		dest.writeString(hOLIDAYTYPENAME)
	}

	companion object CREATOR : Parcelable.Creator<HolidayTypeResponse> {
		override fun createFromParcel(parcel: Parcel): HolidayTypeResponse {
			return HolidayTypeResponse(
				if(parcel.readInt() == 0) null else parcel.readInt(),
				if(parcel.readInt() != 0) parcel.readInt() else null,
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<HolidayTypeResponse?> {
			return arrayOfNulls(size)
		}
	}
}
