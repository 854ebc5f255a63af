/*
 * Wraps a list of survey items and an attempted status, with Gson filling surveylist from the JSON
 * key survaylist. The list is parcelled as its size, then each SurveylistItem's own writeToParcel
 * output, then attempted. The Parcel constructor rebuilds the object in that same order through
 * SurveylistItem.CREATOR.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SurveyBaseResponse(
    @SerializedName("survaylist")
    val surveylist: List<SurveylistItem> = ArrayList(),

    @SerializedName("attempted")
    val attempted: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        // Item count followed by each item's own parcel data
        ArrayList<SurveylistItem>().apply {
            // Each createFromParcel call reads exactly one item's fields, so an empty list writes
            // only 0 and reads back as an empty ArrayList.
            repeat(parcel.readInt()) { add(SurveylistItem.CREATOR.createFromParcel(parcel)) }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(surveylist.size)
        for (item in surveylist) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeString(attempted)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyBaseResponse> {
        override fun createFromParcel(parcel: Parcel): SurveyBaseResponse {
            return SurveyBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<SurveyBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
