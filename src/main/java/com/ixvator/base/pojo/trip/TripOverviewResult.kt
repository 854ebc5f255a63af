/*
 * Holds trip summary totals that Gson fills from the upper-case JSON keys, and lets them travel
 * between Android components as a Parcelable. writeToParcel writes the four fields in a fixed
 * order, and each nullable Int is preceded by a 0/1 presence flag. CREATOR reads them back in
 * exactly that order, so the two must always change together.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TripOverviewResult(
    @field:SerializedName("TOTAL_HOUR_TRAVELLED")
    val tOTALHOURTRAVELLED: String? = null,
    @field:SerializedName("TOTAL_TRIPS_COMPLETED")
    val tOTALTRIPSCOMPLETED: Int? = 0,
    @field:SerializedName("TOTAL_PLANNED_TRIPS")
    val tOTALPLANNEDTRIPS: Int? = 0,
    @field:SerializedName("TOTAL_DISTANCE_IN_KM")
    val tOTALDISTANCEINKM: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(tOTALHOURTRAVELLED)
        // A flag of 0 alone stands for null; otherwise 1 is written and then the value. For
        // example, a null completed count writes just 0, and a count of 5 writes 1 and then 5.
        if (tOTALTRIPSCOMPLETED == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(tOTALTRIPSCOMPLETED)
        }
        if (tOTALPLANNEDTRIPS == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(tOTALPLANNEDTRIPS)
        }
        dest.writeString(tOTALDISTANCEINKM)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * These upper-case aliases would get the same JVM getter names as the generated getters of the
     * lower-case properties, so the trailing underscore in JvmName avoids that clash.
     */
    @get:JvmName("getTOTALHOURTRAVELLED_") val TOTALHOURTRAVELLED: String? get() = tOTALHOURTRAVELLED
    @get:JvmName("getTOTALTRIPSCOMPLETED_") val TOTALTRIPSCOMPLETED: Int? get() = tOTALTRIPSCOMPLETED
    @get:JvmName("getTOTALPLANNEDTRIPS_") val TOTALPLANNEDTRIPS: Int? get() = tOTALPLANNEDTRIPS
    @get:JvmName("getTOTALDISTANCEINKM_") val TOTALDISTANCEINKM: String? get() = tOTALDISTANCEINKM

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripOverviewResult> = object : Parcelable.Creator<TripOverviewResult> {
            override fun createFromParcel(`in`: Parcel): TripOverviewResult {
                // Kotlin evaluates the arguments left to right, so the reads happen in write
                // order, and the second readInt of a pair is skipped when its flag is 0.
                return TripOverviewResult(`in`.readString(), if (`in`.readInt() == 0) null else `in`.readInt(), if (`in`.readInt() == 0) null else `in`.readInt(), `in`.readString())
            }

            override fun newArray(size: Int): Array<TripOverviewResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
