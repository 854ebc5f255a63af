/*
 * Carries the fields of a new poll, named for JSON by Gson, and copies them through an Android
 * Parcel. writeToParcel and the private Parcel constructor share one field layout: end date,
 * required-questions flag and value, question name, option list, then question-type flag and
 * value.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CreatePollRequest(

    @field:SerializedName("end_date")
    var endDate: String? = null,

    @field:SerializedName("required_ques")
    var requiredQues: Int? = 1,

    @field:SerializedName("question_name")
    var questionName: String? = null,

    @field:SerializedName("optionlist")
    var optionlist: MutableList<String> = mutableListOf(),

    @field:SerializedName("quest_type")
    var questType: Int? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatePollRequest> =
            object : Parcelable.Creator<CreatePollRequest> {
                override fun createFromParcel(source: Parcel) = CreatePollRequest(source)
                override fun newArray(size: Int): Array<CreatePollRequest?> = arrayOfNulls(size)
            }
    }

    /**
     * Arguments evaluate left to right, so the reads follow the write order; a flag of 0 yields
     * null and skips the value read.
     */
    private constructor(source: Parcel) : this(
        source.readString(),
        if (source.readInt() == 0) null else source.readInt(),
        source.readString(),
        source.createStringArrayList()!!,
        if (source.readInt() == 0) null else source.readInt()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(endDate)
        // A null Int writes only the 0 flag; for example, requiredQues = 1 writes 1 and then 1.
        if (requiredQues == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requiredQues!!)
        }
        dest.writeString(questionName)
        dest.writeStringList(optionlist)
        if (questType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(questType!!)
        }
    }
}
