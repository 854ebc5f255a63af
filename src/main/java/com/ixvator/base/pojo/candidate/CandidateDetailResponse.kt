package com.ixvator.base.pojo.candidate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A candidate of the recruitment module: id, name and the designation and department applied for.
 */
data class CandidateDetailResponse(
    @SerializedName("CID") var CID: Int? = null,
    @SerializedName("candidate_name") var CANDIDATENAME: String? = null,
    @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @SerializedName("DEPARTMENT_NAME") var DEPARTMENTNAME: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        CID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CANDIDATENAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        DEPARTMENTNAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(CID)
        parcel.writeString(CANDIDATENAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeString(DEPARTMENTNAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CandidateDetailResponse> {
        override fun createFromParcel(parcel: Parcel): CandidateDetailResponse = CandidateDetailResponse(parcel)

        override fun newArray(size: Int): Array<CandidateDetailResponse?> = arrayOfNulls(size)
    }
}
