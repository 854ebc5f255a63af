/*
 * Holds an organisation id and seven nullable text filter values, mapped from JSON keys by Gson
 * through SerializedName, and copies them through an Android Parcel. writeToParcel writes the id
 * behind a presence flag, then the strings in declaration order. createFromParcel reads them back
 * in that same order.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrgFilterRequest(
    @SerializedName("org_id") val orgId: Int? = 1,
    @SerializedName("company") val company: String? = "",
    @SerializedName("location") val location: String? = "",
    @SerializedName("designation") val designation: String? = "",
    @SerializedName("employee") val employee: String? = "",
    @SerializedName("department") val department: String? = "",
    @SerializedName("branch") val branch: String? = "",
    @SerializedName("entity") val entity: String? = "",
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null Int? cannot go to writeInt, so a 0 or 1 flag comes first; an orgId of 1
            // writes 1 then 1.
            if (orgId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(orgId)
            }
            // writeString takes null, so the strings need no flag, but their order must match the
            // constructor arguments in createFromParcel.
            writeString(company)
            writeString(location)
            writeString(designation)
            writeString(employee)
            writeString(department)
            writeString(branch)
            writeString(entity)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrgFilterRequest> {
        override fun createFromParcel(parcel: Parcel): OrgFilterRequest {
            return parcel.run {
                OrgFilterRequest(
                    if (readInt() == 0) {
                        null
                    } else {
                        readInt()
                    },
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                )
            }
        }

        override fun newArray(size: Int): Array<OrgFilterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
