/*
 * Lms carries one module entry that Gson parses from upper-case JSON keys, and it is Parcelable so
 * it can be passed between Android components. writeToParcel and CREATOR.createFromParcel must
 * match field for field. The reader takes values in exactly the order the writer put them, reading
 * each null flag before its value. The nested LMSSubcategory is written inline by its own
 * writeToParcel and read back through its CREATOR.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Lms(
	@SerializedName("ORG_ID")
	val oRGID: Int? = null,
	@SerializedName("MODULE_NAME")
	val mODULENAME: String? = null,
	@SerializedName("STATUS")
	val sTATUS: Int? = null,
	@SerializedName("ID")
	val iD: Int? = null,
	@SerializedName("subcategory")
	val subcategory: LMSSubcategory? = null
) : Parcelable {

	// Nullable values are written as a presence flag (0 or 1) followed by the value
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (oRGID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(oRGID)
		}
		// writeString accepts null by itself, so the module name needs no presence flag.
		dest.writeString(mODULENAME)
		if (sTATUS == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sTATUS)
		}
		if (iD == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(iD)
		}
		if (subcategory == null) {
			dest.writeInt(0)
			// When subcategory is null, the 0 flag is the last value written.
			return
		}
		dest.writeInt(1)
		subcategory.writeToParcel(dest, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Lms> {
		override fun createFromParcel(parcel: Parcel): Lms {
			// Arguments are evaluated left to right, in write order: flags 1 then 7 give ORG_ID 7,
			// while a leading 0 gives null and the next read is the module name.
			return Lms(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() != 0) LMSSubcategory.CREATOR.createFromParcel(parcel) else null
			)
		}

		override fun newArray(size: Int): Array<Lms?> {
			return arrayOfNulls(size)
		}
	}
}
