/*
 * Holds an org id plus seven text fields (company, location, designation, employee, department,
 * branch, entity) serialized as a JSON request, and carries them through an Android Parcel in
 * declaration order.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments it asks for org 1 with every text field empty; these defaults apply only
 * when a parameter is omitted, not when null is passed.
 */
data class OrgFilterRequest(
    @SerializedName("org_id")
    val orgId: Int? = 1,

    @SerializedName("company")
    val company: String? = "",

    @SerializedName("location")
    val location: String? = "",

    @SerializedName("designation")
    val designation: String? = "",

    @SerializedName("employee")
    val employee: String? = "",

    @SerializedName("department")
    val department: String? = "",

    @SerializedName("branch")
    val branch: String? = "",

    @SerializedName("entity")
    val entity: String? = ""
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (0 = null, 1 = present) before the org id
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        // The seven strings are written in constructor order because createFromParcel passes them
        // back positionally; reordering either side would shift values into the wrong fields.
        parcel.writeString(company)
        parcel.writeString(location)
        parcel.writeString(designation)
        parcel.writeString(employee)
        parcel.writeString(department)
        parcel.writeString(branch)
        parcel.writeString(entity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgFilterRequest> {
        override fun createFromParcel(parcel: Parcel): OrgFilterRequest {
            return OrgFilterRequest(if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrgFilterRequest?> {
            return arrayOfNulls(size)
        }
    }
}
