/*
 * Packs six optional chart sections into one object that is parsed from JSON by key and can be
 * passed between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * follow one layout: for each section, in declaration order, an int presence flag, then that
 * section's own fields when the flag is non-zero. A change to the order, the set of fields or the
 * flag scheme must be made on both sides together, or the reads slip out of line.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class TrendsChartsBaseResponse(
    @SerializedName("leaves")
    val leaves: Leaves? = null,
    @SerializedName("work")
    val work: Work? = null,
    @SerializedName("avgwrkinghrs")
    val avgwrkinghrs: Avgwrkinghrs? = null,
    @SerializedName("regularization")
    val regularization: Regularization? = null,
    @SerializedName("early_leavings")
    val earlyLeavings: EarlyLeavings? = null,
    @SerializedName("lateArrivals")
    val lateArrivals: LateArrivals? = null,
) : Parcelable {

    /**
     * Nested sections are written inline through their own writeToParcel, with no class name, so
     * the reader has to know the type at each position. For example, with leaves null and work
     * set, the parcel starts with 0, then 1, then work's fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (leaves == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            leaves.writeToParcel(parcel, flags)
        }
        if (work == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            work.writeToParcel(parcel, flags)
        }
        if (avgwrkinghrs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            avgwrkinghrs.writeToParcel(parcel, flags)
        }
        if (regularization == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            regularization.writeToParcel(parcel, flags)
        }
        if (earlyLeavings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            earlyLeavings.writeToParcel(parcel, flags)
        }
        if (lateArrivals == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lateArrivals.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reading has to mirror writeToParcel exactly, since a Parcel is a plain sequential stream
     * with no field names.
     */
    companion object CREATOR : Parcelable.Creator<TrendsChartsBaseResponse> {
        override fun createFromParcel(parcel: Parcel): TrendsChartsBaseResponse {
            var lvs: Leaves? = null
            var wk: Work? = null
            var avg: Avgwrkinghrs? = null
            var reg: Regularization? = null
            var ear: EarlyLeavings? = null
            var late: LateArrivals? = null
            // A flag of 0 leaves the section null and reads nothing more. Any non-zero flag reads
            // the section's fields next with that type's creator.
            if (parcel.readInt() != 0) lvs = Leaves.CREATOR.createFromParcel(parcel)
            if (parcel.readInt() != 0) wk = Work.CREATOR.createFromParcel(parcel)
            // parcelableCreator comes from kotlinx.parcelize and returns the Parcelable.Creator of
            // the given type. The bytes are read the same way as with a direct CREATOR call.
            if (parcel.readInt() != 0) avg = parcelableCreator<Avgwrkinghrs>().createFromParcel(parcel)
            if (parcel.readInt() != 0) reg = parcelableCreator<Regularization>().createFromParcel(parcel)
            if (parcel.readInt() != 0) ear = EarlyLeavings.CREATOR.createFromParcel(parcel)
            if (parcel.readInt() != 0) late = LateArrivals.CREATOR.createFromParcel(parcel)
            return TrendsChartsBaseResponse(
                lvs,
                wk,
                avg,
                reg,
                ear,
                late
            )
        }

        override fun newArray(size: Int): Array<TrendsChartsBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
