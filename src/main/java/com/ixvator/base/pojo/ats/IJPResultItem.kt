package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * An internal job posting: the job, its function and designation, the positions open, until when,
 * the experience asked and the link to its public page.
 */
data class IJPResultItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("JOB_ID") var JOBID: Int? = null,
    @SerializedName("JOB_TITLE") var JOBTITLE: String? = null,
    @SerializedName("FUNCTIONALNAME") var FUNCTIONALNAME: String? = null,
    @SerializedName("DESIGNATION_NAME") var DESIGNATIONNAME: String? = null,
    @SerializedName("NO_OF_POSITION") var NOOFPOSITION: Int? = null,
    @SerializedName("OPEN_TILL_DATE") var OPENTILLDATE: String? = null,
    @SerializedName("TOTALEXPERIENCE") var TOTALEXPERIENCE: String? = null,
    @SerializedName("VIEW_JOB_DETAILS") var VIEWJOBDETAILS: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        JOBID = parcel.readValue(Int::class.java.classLoader) as Int?,
        JOBTITLE = parcel.readString(),
        FUNCTIONALNAME = parcel.readString(),
        DESIGNATIONNAME = parcel.readString(),
        NOOFPOSITION = parcel.readValue(Int::class.java.classLoader) as Int?,
        OPENTILLDATE = parcel.readString(),
        TOTALEXPERIENCE = parcel.readString(),
        VIEWJOBDETAILS = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeValue(JOBID)
        parcel.writeString(JOBTITLE)
        parcel.writeString(FUNCTIONALNAME)
        parcel.writeString(DESIGNATIONNAME)
        parcel.writeValue(NOOFPOSITION)
        parcel.writeString(OPENTILLDATE)
        parcel.writeString(TOTALEXPERIENCE)
        parcel.writeString(VIEWJOBDETAILS)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<IJPResultItem> {
        override fun createFromParcel(parcel: Parcel): IJPResultItem = IJPResultItem(parcel)

        override fun newArray(size: Int): Array<IJPResultItem?> = arrayOfNulls(size)
    }
}
