/*
 * Wraps the list of survey result items and parcels it as a count followed by each item's own
 * encoding, which the Parcel constructor reads back in the same order.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SurveyResultPojo(
    @SerializedName("resultItems") val rESULTITEMS: List<SurveyResultPojoItem> = mutableListOf()
): Parcelable {
    constructor(parcel: Parcel) : this(
        mutableListOf<SurveyResultPojoItem>().apply{
            // Reads the count first, then parses that many items in sequence, so a count of 0
            // yields an empty list.
            repeat(parcel.readInt()){
                add(SurveyResultPojoItem.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rESULTITEMS.size)
        rESULTITEMS.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyResultPojo> {
        override fun createFromParcel(parcel: Parcel): SurveyResultPojo {
            return SurveyResultPojo(parcel)
        }

        override fun newArray(size: Int): Array<SurveyResultPojo?> {
            return arrayOfNulls(size)
        }
    }
}
