/*
 * Gson fills the fields from the ID, UPLOAD_PATH and NAME keys, and the object moves between
 * Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: id, then upload path, then name.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ATTACHEMENTSItem(

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("UPLOAD_PATH")
	val uPLOADPATH: String? = null,

	@field:SerializedName("NAME")
	val nAME: String? = null
) : Parcelable {
    /**
     * These aliases return the same backing values under other casings. The underscore JVM names
     * keep their getters apart from generated getters with the same letters, such as getID.
     */
    @get:JvmName("getNAME_") val NAME: String? get() = nAME
    @get:JvmName("getUPLOADPATH_") val UPLOADPATH: String? get() = uPLOADPATH
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getname_") val name: String? get() = nAME

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// nullable int is preceded by a presence flag
		if (iD == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For iD = 7 the parcel holds 1 then 7, while a null iD leaves only 0.
			parcel.writeInt(iD)
		}
		parcel.writeString(uPLOADPATH)
		parcel.writeString(nAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<ATTACHEMENTSItem> {
		override fun createFromParcel(parcel: Parcel): ATTACHEMENTSItem {
			return ATTACHEMENTSItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString())
		}

		override fun newArray(size: Int): Array<ATTACHEMENTSItem?> {
			return arrayOfNulls(size)
		}
	}
}
