package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One event of a candidate's hiring timeline: what happened (ACTIONTYPE, see
 * CandidateTimelineAdapter), when (CREATEDAT, "yyyy-MM-dd HH:mm:ss"), who did it and the remarks
 * or rating that came with it. Events order by their time, oldest first.
 */
data class CandidateTimelineItem(
    @SerializedName("ID") var ID: Int? = null,
    @SerializedName("ACTION_TYPE") var ACTIONTYPE: Int? = null,
    @SerializedName("CREATED_AT") var CREATEDAT: String? = null,
    @SerializedName("creatername") var Creatername: String? = null,
    @SerializedName("candidatename") var candidatename: String? = null,
    @SerializedName("JOB_TITLE") var JOBTITLE: String? = null,
    @SerializedName("REMARKS") var REMARKS: String? = null,
    @SerializedName("SECOND_REMARK") var SECONDREMARK: String? = null,
    @SerializedName("RATING") var RATING: String? = null
) : Parcelable, Comparable<CandidateTimelineItem> {

    /** By time; events without a time come first, equal times keep the order of their ids. */
    override fun compareTo(other: CandidateTimelineItem): Int =
        compareValuesBy(this, other, { it.CREATEDAT }, { it.ID })

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeValue(ACTIONTYPE)
        parcel.writeString(CREATEDAT)
        parcel.writeString(Creatername)
        parcel.writeString(candidatename)
        parcel.writeString(JOBTITLE)
        parcel.writeString(REMARKS)
        parcel.writeString(SECONDREMARK)
        parcel.writeString(RATING)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CandidateTimelineItem> {
        override fun createFromParcel(parcel: Parcel): CandidateTimelineItem = CandidateTimelineItem(
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readValue(Int::class.java.classLoader) as Int?,
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<CandidateTimelineItem?> = arrayOfNulls(size)
    }
}
