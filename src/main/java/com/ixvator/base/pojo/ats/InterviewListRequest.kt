/*
 * Holds the filter and paging fields of an interview list query, with Gson names giving each
 * field's JSON key, and makes the query Parcelable so it can be passed between Android components.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order, so both
 * need changing together. Each nullable Int is written as a flag, then its value only when the
 * flag is 1. Strings are written directly.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * perPage defaults to 20 when built in code and every other field defaults to null. fromDate and
 * toDate are var, so they can be changed after construction, while the rest are fixed.
 */
data class InterviewListRequest(
    @SerializedName("per_page") val perPage: Int? = 20,
    @SerializedName("org_id") val orgId: Int? = null,
    @SerializedName("page") val page: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("candidate_id") val candidateId: Int? = null,
    @SerializedName("job_id") val jobId: Int? = null,
    @SerializedName("fromDate") var fromDate: String? = null,
    @SerializedName("toDate") var toDate: String? = null,
    @SerializedName("visibility") val visiblity: Int? = null,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("searchText") val search: String? = null
) : Parcelable {
    // Nullable ints are read as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * Writes fields in constructor order: for example perPage=20 and orgId=null begin the parcel
     * with 1, 20, 0, and the reader consumes exactly those three ints before page.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (perPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perPage)
        }
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        // writeString records a null itself and readString returns it, so String fields need no
        // separate flag.
        parcel.writeString(status)
        if (candidateId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(candidateId)
        }
        if (jobId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobId)
        }
        parcel.writeString(fromDate)
        parcel.writeString(toDate)
        if (visiblity == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(visiblity)
        }
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        parcel.writeString(search)
    }

    /**
     * Returns 0 because no field holds a file descriptor or other special object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this companion by the name CREATOR to rebuild instances. newArray returns a
     * null-filled array of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<InterviewListRequest> {
        override fun createFromParcel(parcel: Parcel): InterviewListRequest {
            return InterviewListRequest(parcel)
        }

        override fun newArray(size: Int): Array<InterviewListRequest?> {
            return arrayOfNulls(size)
        }
    }

}
