/*
 * Carries an employee id and name with an upload path and file name, and lets Android pass it
 * through a Parcel. writeToParcel writes the fields in a fixed order, and CREATOR.createFromParcel
 * must read them back in exactly that order.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

data class PreSignedResultItem(

	val eMPLOYEEID: Int? = null,

	val uploadPath: String? = null,

	val fileName: String? = null,

	val eMPLOYEENAME: String? = null
) : Parcelable {
    /**
     * These are upper- and lower-case aliases of the id and name. Each has an explicit JVM getter
     * name so it does not clash with the getter generated for its constructor property.
     */
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    @get:JvmName("getemployeename_") val employeename: String? get() = eMPLOYEENAME

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// a leading flag marks whether the nullable id follows
		if (eMPLOYEEID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// A present id takes two Int slots, so id 7 is written as 1, 7.
			dest.writeInt(eMPLOYEEID)
		}
		dest.writeString(uploadPath)
		dest.writeString(fileName)
		dest.writeString(eMPLOYEENAME)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PreSignedResultItem> {
		override fun createFromParcel(parcel: Parcel): PreSignedResultItem {
			return PreSignedResultItem(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<PreSignedResultItem?> {
			return arrayOfNulls(size)
		}
	}
}
