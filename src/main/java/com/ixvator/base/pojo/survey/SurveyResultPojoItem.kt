/*
 * Holds a survey's questions and answers, filled from JSON by Gson through the serialized names,
 * and flattened into a Parcel by hand. writeToParcel writes the questions first, as a presence
 * flag, a count and each item, and then the answers as one tagged value. The Parcel constructor
 * reads them back in that same order, so the two must change together.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.BaseResponse
import kotlinx.parcelize.parcelableCreator

data class SurveyResultPojoItem(
    @SerializedName("question")
    val qUESTIONS: List<SurveyQuestionListItem>? = arrayListOf(),
    @SerializedName("answers")
    var aNSWERS: BaseResponse<SurveyTotalResultBaseResponse>? = null
) : Parcelable {
    // The upper-case names the result rows read.
    @get:JvmName("getQUESTIONS_") val QUESTIONS: List<SurveyQuestionListItem>? get() = qUESTIONS
    @get:JvmName("getANSWERS_") val ANSWERS: BaseResponse<SurveyTotalResultBaseResponse>? get() = aNSWERS

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // presence flag, then size and items
        if (parcel.readInt() == 0) null else ArrayList<SurveyQuestionListItem>().apply {
            // A null list reads back as null, but an empty one is written as 1 then 0 and comes
            // back as an empty list.
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(parcelableCreator<SurveyQuestionListItem>().createFromParcel(parcel))
            }
        },
        parcel.readValue(SurveyResultPojoItem::class.java.classLoader) as BaseResponse<SurveyTotalResultBaseResponse>?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (qUESTIONS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(qUESTIONS.size)
            qUESTIONS.forEach { it.writeToParcel(parcel, flags) }
        }
        // writeValue also records the value's type for readValue, and a null answers value passes
        // through as null.
        parcel.writeValue(aNSWERS)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SurveyResultPojoItem> {
        override fun createFromParcel(parcel: Parcel): SurveyResultPojoItem {
            return SurveyResultPojoItem(parcel)
        }

        override fun newArray(size: Int): Array<SurveyResultPojoItem?> {
            return arrayOfNulls(size)
        }
    }
}
