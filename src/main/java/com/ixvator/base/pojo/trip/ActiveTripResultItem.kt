/*
 * Holds one trip record that Gson maps from JSON through the SerializedName keys, and carries it
 * across an Android Parcel. writeToParcel writes the fields in a fixed order. Before each nullable
 * number, list or nested object it writes an int flag. Creator.createFromParcel reads the fields
 * back in exactly that order, so any change to one side must be made to the other as well. Nested
 * location points and employee details go through their own writeToParcel and CREATOR.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.task.KmEmployeeDetails

data class ActiveTripResultItem(

	@field:SerializedName("DATE")
	val dATE: String? = null,

	@field:SerializedName("DISTANCE")
	val dISTANCE: Double? = null,

	@field:SerializedName("START_LOCATION")
	val sTARTLOCATION: String? = null,

	@field:SerializedName("km_user_location_tracking_logs")
	val kmUserLocationTrackingLogs: List<ActiveTripLatLng?>? = null,

	@field:SerializedName("END_LOCATION")
	val eNDLOCATION: String? = null,

	@field:SerializedName("km_employee_details")
	val kmEmployeeDetails: KmEmployeeDetails? = null,

	@field:SerializedName("DEVICE_NAME")
	val dEVICENAME: String? = null,

	@field:SerializedName("TIME_START")
	val tIMESTART: String? = null,

	@field:SerializedName("TRIP_REMARK")
	val tRIPREMARK: String? = null,

	@field:SerializedName("DEVICE_ID")
	val dEVICEID: String? = null,

	@field:SerializedName("DID")
	val dID: Int? = null,

	@field:SerializedName("TIME_END")
	val tIMEEND: String? = null
) : Parcelable {

	/**
	 * Returns 0 because no file descriptors are written into the parcel.
	 */
	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(dATE)
		// Parcel has no nullable double, so a flag comes first: 0 stands for null and 1 means a
		// double follows.
		if (dISTANCE == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(dISTANCE)
		}
		// Strings need no flag because writeString and readString carry null themselves.
		dest.writeString(sTARTLOCATION)
		// The list is written as a flag, then the size, then for each element its own flag and
		// body. For example, the list [a, null] writes 1, 2, 1, the fields of a, and then 0.
		if (kmUserLocationTrackingLogs == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(kmUserLocationTrackingLogs.size)
			for (lng in kmUserLocationTrackingLogs) {
				if (lng == null) {
					dest.writeInt(0)
				} else {
					dest.writeInt(1)
					lng.writeToParcel(dest, flags)
				}
			}
		}
		dest.writeString(eNDLOCATION)
		if (kmEmployeeDetails == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			kmEmployeeDetails.writeToParcel(dest, flags)
		}
		dest.writeString(dEVICENAME)
		dest.writeString(tIMESTART)
		dest.writeString(tRIPREMARK)
		dest.writeString(dEVICEID)
		if (dID == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(dID)
		}
		dest.writeString(tIMEEND)
	}

	class Creator : Parcelable.Creator<ActiveTripResultItem> {
		override fun createFromParcel(parcel: Parcel): ActiveTripResultItem {
			val dATE = parcel.readString()
			val distanceFlag = parcel.readInt()
			// The flag is read even when the value is null, so that the next readString starts at
			// sTARTLOCATION.
			val dISTANCE: Double? = if (distanceFlag == 0) null else parcel.readDouble()
			val sTARTLOCATION = parcel.readString()
			val kmUserLocationTrackingLogs: ArrayList<ActiveTripLatLng?>?
			if (parcel.readInt() == 0) {
				kmUserLocationTrackingLogs = null
			} else {
				val logCount = parcel.readInt()
				// logCount comes from the parcel, so the list size matches the written list, nulls
				// included.
				kmUserLocationTrackingLogs = ArrayList(logCount)
				for (i in 0 until logCount) {
					// ActiveTripLatLng.CREATOR has to read exactly what lng.writeToParcel wrote,
					// or every field after the list is misread.
					kmUserLocationTrackingLogs.add(if (parcel.readInt() == 0) null else ActiveTripLatLng.CREATOR.createFromParcel(parcel))
				}
			}
			val eNDLOCATION = parcel.readString()
			val kmEmployeeDetails: KmEmployeeDetails? =
				if (parcel.readInt() == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(parcel)
			val dEVICENAME = parcel.readString()
			val tIMESTART = parcel.readString()
			val tRIPREMARK = parcel.readString()
			val dEVICEID = parcel.readString()
			// This line tests != 0 instead of == 0, which is the same for the 0/1 flags that
			// writeToParcel writes.
			val dID: Int? = if (parcel.readInt() != 0) parcel.readInt() else null
			val tIMEEND = parcel.readString()
			return ActiveTripResultItem(
				dATE = dATE,
				dISTANCE = dISTANCE,
				sTARTLOCATION = sTARTLOCATION,
				kmUserLocationTrackingLogs = kmUserLocationTrackingLogs,
				eNDLOCATION = eNDLOCATION,
				kmEmployeeDetails = kmEmployeeDetails,
				dEVICENAME = dEVICENAME,
				tIMESTART = tIMESTART,
				tRIPREMARK = tRIPREMARK,
				dEVICEID = dEVICEID,
				dID = dID,
				tIMEEND = tIMEEND
			)
		}

		override fun newArray(size: Int): Array<ActiveTripResultItem?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		/**
		 * JvmField exposes CREATOR as a static field, which is where Android looks for it when
		 * unparcelling.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ActiveTripResultItem> = Creator()
	}
}
