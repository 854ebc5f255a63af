/*
 * Holds one nullable Int per job board or career page, keyed by the JSON names in the Gson
 * annotations, and makes the set Parcelable. All seven fields use the same encoding: a flag of 0
 * for null, or 1 followed by the value. The Parcel constructor reads the fields back in
 * declaration order, so adding, removing or reordering a field means changing writeToParcel and
 * the constructor the same way.
 */
package com.ixvator.base.pojo.ats

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * All seven fields default to null when built in code and are read-only after construction.
 */
data class JOBBOARDS(
    @SerializedName("career_page") val careerPage: Int? = null,
    @SerializedName("jobsora_form") val jobsoraForm: Int? = null,
    @SerializedName("postjobfree_form") val postjobfreeForm: Int? = null,
    @SerializedName("drjob_form") val drjobForm: Int? = null,
    @SerializedName("linkedin_form") val linkedinForm: Int? = null,
    @SerializedName("google_form") val googleForm: Int? = null,
    @SerializedName("indeed_form") val indeedForm: Int? = null
) : Parcelable {
    // Nullable ints are read as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * A null field takes one int and a set field takes two. For example, careerPage=1 with the
     * other six null writes 1, 1 and then six 0s, eight ints in all.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (careerPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(careerPage)
        }
        if (jobsoraForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobsoraForm)
        }
        if (postjobfreeForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postjobfreeForm)
        }
        if (drjobForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(drjobForm)
        }
        if (linkedinForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(linkedinForm)
        }
        if (googleForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(googleForm)
        }
        if (indeedForm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(indeedForm)
        }
    }

    /**
     * Returns 0 because the object holds only Ints and nothing needing special parcel handling.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android can find it to rebuild instances from a Parcel.
     * newArray gives a null-filled array.
     */
    companion object CREATOR : Parcelable.Creator<JOBBOARDS> {
        override fun createFromParcel(parcel: Parcel): JOBBOARDS {
            return JOBBOARDS(parcel)
        }

        override fun newArray(size: Int): Array<JOBBOARDS?> {
            return arrayOfNulls(size)
        }
    }

}
