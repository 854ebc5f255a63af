/*
 * Carries a regularization request made of four string lists, an optional employee id and a source
 * tag that defaults to "android". Gson maps these under the SerializedName keys. The request is
 * also a Parcelable, whose writer and Creator must use the same field order.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File

data class AttendanceRegularizationRequest(
    @SerializedName("reasons")
    val reasons: MutableList<String>? = mutableListOf(),
    @SerializedName("from")
    var from: MutableList<String>? = mutableListOf(),
    @SerializedName("to")
    val to: MutableList<String>? = mutableListOf(),
    @SerializedName("total_hours")
    val totalHours: MutableList<String>? = mutableListOf(),
    @SerializedName("employee_id")
    var employeeID: Int? = null,
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {

    /**
     * File and fileName are declared in the class body. They are therefore left out of the data
     * class equals, hashCode, toString and copy, and writeToParcel skips them, so a request
     * rebuilt from a parcel has both set to null.
     */
    var file: File? = null

    var fileName: String? = null

    /**
     * Writes the four lists, then the id flag and value, then source. createFromParcel reads them
     * back in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(reasons)
        parcel.writeStringList(from)
        parcel.writeStringList(to)
        parcel.writeStringList(totalHours)
        // Presence flag (0/1) followed by the id when present
        val id = employeeID
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(source)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AttendanceRegularizationRequest> {
        /**
         * The !! on readString relies on writeToParcel always writing the non-null source. A
         * parcel holding null in that slot would throw a NullPointerException here.
         */
        override fun createFromParcel(parcel: Parcel): AttendanceRegularizationRequest =
            AttendanceRegularizationRequest(
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!
            )

        /**
         * Returns an array of nulls with the requested length.
         */
        override fun newArray(size: Int): Array<AttendanceRegularizationRequest?> =
            arrayOfNulls(size)
    }

    companion object {
        /**
         * Exposed as a static field so that Parcelable lookup can find it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AttendanceRegularizationRequest> = Creator()
    }
}
