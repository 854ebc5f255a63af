/*
 * Bundles a survey's totals: response lists grouped under integer keys, per-question totals,
 * employee results and questions, read from JSON by Gson and flattened into a Parcel by hand.
 * Every collection is written as its count followed by its items, with no presence flags, so none
 * of the four may be null when written. The map is written as an entry count, then key, list size
 * and items for each entry. The constructor reads the four collections in the same order
 * writeToParcel writes them, so the two must change together.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SurveyTotalResultBaseResponse(
    @SerializedName("result")
    val result: HashMap<Int, MutableList<ResponseItem>> = hashMapOf(),
    @SerializedName("totalQuesResponse")
    val totalQuesResponse: List<TotalQuesResponseItem> = arrayListOf(),
    @SerializedName("employeeResult")
    var employeeResult: MutableList<EmployeeResultItem> = mutableListOf(),
    @SerializedName("questions")
    var questions: MutableList<SurveyQuestionListItem> = mutableListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        HashMap<Int, MutableList<ResponseItem>>().apply {
            // Example: result {3: [a, b]} reads count 1, key 3, list size 2, then two
            // ResponseItems, giving back {3: [a, b]}.
            val size = parcel.readInt()
            for (i in 0 until size) {
                val key = parcel.readInt()
                val listSize = parcel.readInt()
                val list = mutableListOf<ResponseItem>()
                for (j in 0 until listSize) {
                    list.add(ResponseItem.CREATOR.createFromParcel(parcel))
                }
                // Entries are rebuilt by key, so the HashMap's unspecified iteration order on the
                // writing side does not matter.
                put(key, list)
            }
        },
        mutableListOf<TotalQuesResponseItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(TotalQuesResponseItem.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<EmployeeResultItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                add(EmployeeResultItem.CREATOR.createFromParcel(parcel))
            }
        },
        mutableListOf<SurveyQuestionListItem>().apply {
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Questions come back through the creator parcelize looks up for the type,
                // matching the writeToParcel calls on the write path.
                add(parcelableCreator<SurveyQuestionListItem>().createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(result.size)
        result.forEach { (key, value) ->
            parcel.writeInt(key)
            parcel.writeInt(value.size)
            value.forEach { it.writeToParcel(parcel, flags) }
        }
        // An empty list writes only a 0 count and reads back as an empty list.
        parcel.writeInt(totalQuesResponse.size)
        totalQuesResponse.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(employeeResult.size)
        employeeResult.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(questions.size)
        questions.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveyTotalResultBaseResponse> {
        override fun createFromParcel(parcel: Parcel): SurveyTotalResultBaseResponse {
            return SurveyTotalResultBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<SurveyTotalResultBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
