/*
 * Carries a work-from-home request: a reason plus lists of from and to dates, sent under the
 * annotated JSON keys. writeToParcel writes the reason and then both lists, and CREATOR reads them
 * back in that same order.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ApplyWfhRequestPojo(
    @SerializedName("reason")
    var reason: String? = null,

    @SerializedName("from_date")
    val fromDate: List<String>? = arrayListOf(),

    @SerializedName("to_date")
    val toDate: List<String>? = arrayListOf()
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reason)
        parcel.writeStringList(fromDate)
        parcel.writeStringList(toDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyWfhRequestPojo> {
        override fun createFromParcel(parcel: Parcel): ApplyWfhRequestPojo {
            // Each list comes back as a new ArrayList of the written strings.
            return ApplyWfhRequestPojo(
                parcel.readString(),
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ApplyWfhRequestPojo?> {
            return arrayOfNulls(size)
        }
    }

}
