/*
 * Holds three nullable Boolean flags and a nullable Int, read and written by Gson and passed
 * through a Parcel. In the Parcel, each field is written as a 1 followed by its value, or as a
 * single 0 when it is null, and createFromParcel reads the fields back in the same order.
 */
package com.ixvator.hrms.pojo.tribe

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AllEmployeesRequest(
    @SerializedName("all_employee")
    val allEmployee: Boolean? = null,
    @SerializedName("missingData")
    val missingData: Boolean? = null,
    @SerializedName("withoutlimit")
    val withoutlimit: Boolean? = null,
    @SerializedName("active_employee")
    val active_employee: Int? = null
) : Parcelable {

    /**
     * Field order here must match createFromParcel; for example, allEmployee=false with the other
     * fields null writes 1,0,0,0,0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            allEmployee?.run {
                writeInt(1)
                // takeIf keeps the Boolean only when it is true, so true is written as 1 and false
                // as 0.
                writeInt(takeIf { this }?.let { 1 } ?: 0)
            } ?: writeInt(0)
            missingData?.run {
                writeInt(1)
                writeInt(takeIf { this }?.let { 1 } ?: 0)
            } ?: writeInt(0)
            withoutlimit?.run {
                writeInt(1)
                writeInt(takeIf { this }?.let { 1 } ?: 0)
            } ?: writeInt(0)
            // The Int is written as is after its marker, so an active_employee of 0 stays distinct
            // from null.
            active_employee?.run {
                writeInt(1)
                writeInt(this)
            } ?: writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AllEmployeesRequest> {
        /**
         * Any nonzero value read back decodes as true, and the fourth field keeps its raw Int.
         */
        override fun createFromParcel(parcel: Parcel): AllEmployeesRequest {
            // Each value is preceded by a presence flag; 0 means null
            return AllEmployeesRequest(
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<AllEmployeesRequest?> {
            return arrayOfNulls(size)
        }
    }
}
