/*
 * Holds one team member's profile as decoded from JSON and lets it travel between Android
 * components inside a Parcel. Gson fills each field from the key named in its SerializedName
 * annotation, so a key missing from the JSON leaves that field null. A Parcel carries no field
 * names, so writeToParcel and the Parcel constructor must visit all twenty fields in exactly the
 * same order. Android rebuilds the object through CREATOR. Strings are written directly, while the
 * three nullable ints each carry a presence flag first.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MemberProfileResponse(
    @SerializedName("employeeName")
    val employeeName: String? = null,

    @SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @SerializedName("ENTITY_ID")
    val eNTITYID: Int? = null,

    @SerializedName("probationCompletion")
    val probationCompletion: String? = null,

    @SerializedName("emailId")
    val emailId: String? = null,

    @SerializedName("reportsTo")
    val reportsTo: String? = null,

    @SerializedName("joiningDate")
    val joiningDate: String? = null,

    @SerializedName("employeeCode")
    val employeeCode: String? = null,

    @SerializedName("shiftTime")
    val shiftTime: String? = null,

    @SerializedName("shiftName")
    val shiftName: String? = null,

    @SerializedName("phoneNumber")
    val phoneNumber: String? = null,

    @SerializedName("location")
    val location: String? = null,

    @SerializedName("designation")
    val designation: String? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("jobType")
    val jobType: String? = null,

    @SerializedName("profileSrc")
    val profileSrc: String? = null,

    @SerializedName("onProbation")
    val onProbation: Int? = null,

    @SerializedName("dob")
    val dateOfBirth: String? = null,

    @SerializedName("bloodGroup")
    val bloodGroup: String? = null,

    @SerializedName("address")
    val address: String? = null,

) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getemployeeidAlias") val employeeid: Int? get() = eMPLOYEEID
    // The screens read these under their other spellings as well.
    @get:JvmName("getEMPLOYEEIDAlias") val EMPLOYEEID: Int? get() = eMPLOYEEID
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The fields are written in the order the Parcel constructor reads them, so a new field must
     * be added at the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeName)
        // A null id writes only 0, while 42 writes 1 and then 42, so the reader takes one or two
        // ints and stays aligned with the string that follows.
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        if (eNTITYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eNTITYID)
        }
        // Strings need no flag because writeString keeps null as a distinct value that readString
        // returns.
        parcel.writeString(probationCompletion)
        parcel.writeString(emailId)
        parcel.writeString(reportsTo)
        parcel.writeString(joiningDate)
        parcel.writeString(employeeCode)
        parcel.writeString(shiftTime)
        parcel.writeString(shiftName)
        parcel.writeString(phoneNumber)
        parcel.writeString(location)
        parcel.writeString(designation)
        parcel.writeString(department)
        parcel.writeString(jobType)
        parcel.writeString(profileSrc)
        // The constructor tests this flag with != 0 instead of == 0, which chooses the same
        // branches as for the two ids.
        if (onProbation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(onProbation)
        }
        parcel.writeString(dateOfBirth)
        parcel.writeString(bloodGroup)
        parcel.writeString(address)
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static CREATOR field when it
     * rebuilds the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<MemberProfileResponse> {
        override fun createFromParcel(parcel: Parcel): MemberProfileResponse {
            return MemberProfileResponse(parcel)
        }

        override fun newArray(size: Int): Array<MemberProfileResponse?> {
            return arrayOfNulls(size)
        }
    }
}
