/*
 * Holds a work-from-home request: a reason plus three string lists for from dates, to dates and
 * half-day flags, with source defaulting to "android". The object moves through Gson and through
 * Parcel. writeToParcel and the Parcel constructor share one order: reason, the three lists, then
 * source. The file and fileName body properties are not parceled and are left out of the
 * data-class equality.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File

data class ApplyWfhRequestPojo constructor(
    @SerializedName("reason")
    var reason: String? = null,
    @SerializedName("from_date")
    val fromDate: MutableList<String>? = mutableListOf(),
    @SerializedName("to_date")
    val toDate: MutableList<String>? = mutableListOf(),
    @SerializedName("is_half_day")
    val is_half_day: MutableList<String>? = mutableListOf(),
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {

    /**
     * Not parceled, so this is lost when the object is rebuilt from a Parcel.
     */
    var file: File? = null

    var fileName: String? = null

    /**
     * createStringArrayList returns null when a null list was written, which is why the list
     * parameters are nullable.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(reason)
            // writeStringList writes a negative length for a null list, so the constructor reads
            // it back as null rather than as an empty list.
            writeStringList(fromDate)
            writeStringList(toDate)
            writeStringList(is_half_day)
            writeString(source)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyWfhRequestPojo> {
        override fun createFromParcel(parcel: Parcel): ApplyWfhRequestPojo {
            return ApplyWfhRequestPojo(parcel)
        }

        override fun newArray(size: Int): Array<ApplyWfhRequestPojo?> {
            return arrayOfNulls(size)
        }
    }


}
