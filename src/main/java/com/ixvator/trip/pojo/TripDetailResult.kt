/*
 * Holds one trip-detail record that Gson maps from upper-case JSON keys, along with an employee
 * schedule and employee details, and flattens it into a Parcel. Strings go straight through
 * writeString, the nullable numbers and the schedule each get a 0/1 marker, and the employee
 * details go through writeParcelable. createFromParcel reads these back in the same order, so
 * adding or moving a field means changing both methods together.
 */
package com.ixvator.trip.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.KmEmployeeDetails

data class TripDetailResult(
    @SerializedName("DATE") val dATE: String? = null,
    @SerializedName("DISTANCE") val dISTANCE: Double? = null,
    @SerializedName("TOTAL_DISTANCE_OSRM") val DISTANCE_OSRM: Double? = null,
    @SerializedName("OSRM_STATUS") val OSRM_STATUS: Int? = null,
    @SerializedName("km_employee_schedule") val kmEmployeeSchedule: KmEmployeeSchedule? = null,
    @SerializedName("km_employee_details") val kmEmployeeDetails: KmEmployeeDetails? = null,
    @SerializedName("START_LOCATION") val sTARTLOCATION: String? = null,
    @SerializedName("END_LOCATION") val eNDLOCATION: String? = null,
    @SerializedName("TIME_START") val tIMESTART: String? = null,
    @SerializedName("TRIP_REMARK") val tRIPREMARK: String? = null,
    @SerializedName("TIME_END") val tIMEEND: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null, so the string fields carry no separate marker.
        dest.writeString(dATE)
        // Nullable values are preceded by a 0/1 presence marker
        if (dISTANCE == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(dISTANCE)
        }
        if (DISTANCE_OSRM == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(DISTANCE_OSRM)
        }
        if (OSRM_STATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(OSRM_STATUS)
        }
        if (kmEmployeeSchedule == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline, so the reader must call KmEmployeeSchedule.CREATOR itself rather
            // than readParcelable.
            kmEmployeeSchedule.writeToParcel(dest, flags)
        }
        // writeParcelable records the class name ahead of the data and handles null on its own, so
        // no marker is written here.
        dest.writeParcelable(kmEmployeeDetails, flags)
        dest.writeString(sTARTLOCATION)
        dest.writeString(eNDLOCATION)
        dest.writeString(tIMESTART)
        dest.writeString(tRIPREMARK)
        dest.writeString(tIMEEND)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TripDetailResult> {
        override fun createFromParcel(parcel: Parcel): TripDetailResult {
            // Each readInt takes a marker before its value: a DISTANCE of 3.5 with a null
            // DISTANCE_OSRM reads as 1, then 3.5, then 0, and the OSRM_STATUS marker comes right
            // after. The employee details are resolved with this class's class loader.
            return TripDetailResult(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) KmEmployeeSchedule.CREATOR.createFromParcel(parcel) else null,
                parcel.readParcelable(TripDetailResult::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TripDetailResult?> {
            return arrayOfNulls(size)
        }
    }
}
