/*
 * Holds two nested lookup tables that Gson decodes: lists of master values, and form field maps
 * grouped by key. The class moves both tables across an Android Parcel by hand. Each map is
 * written as a presence flag, an entry count and then key-prefixed entries. The Parcel constructor
 * reads masterValues first and formfields second. DynamicResponse and FormFieldItem write their
 * own fields, so their layouts must also round-trip for the outer reads to stay aligned.
 */
package com.ixvator.base.pojo.task2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem
import kotlinx.parcelize.parcelableCreator

data class CategoryBaseResponse(
    @SerializedName("master_values")
    val masterValues: HashMap<String, List<DynamicResponse>>? = HashMap(),
    @SerializedName("formfields")
    val formfields: HashMap<String, HashMap<String, FormFieldItem>>? = null
) : Parcelable {
    /**
     * Rebuilds new HashMaps. A 0 flag gives null, while a 1 flag with a count of 0 gives an empty
     * map, so null and empty stay distinct after a round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                val masterValuesMap = HashMap<String, List<DynamicResponse>>()
                val masterValuesSize = it.readInt()
                if (masterValuesSize > 0) {
                    for (i in 0 until masterValuesSize) {
                        val key = it.readString()
                        val list = ArrayList<DynamicResponse>()
                        val listSize = it.readInt()
                        for (j in 0 until listSize) {
                            // Each element is decoded through DynamicResponse's Parcelable
                            // creator, which matches the per-element writeToParcel calls on the
                            // write side.
                            list.add(parcelableCreator<DynamicResponse>().createFromParcel(it))
                        }
                        // Keys were written with writeString, and the !! throws if a null key is
                        // read back.
                        masterValuesMap[key!!] = list
                    }
                }
                masterValuesMap
            }
        },
        parcel.let {
            if (it.readInt() == 0) {
                null
            } else {
                val formfieldsMap = HashMap<String, HashMap<String, FormFieldItem>>()
                val formfieldsSize = it.readInt()
                if (formfieldsSize > 0) {
                    for (i in 0 until formfieldsSize) {
                        val key = it.readString()
                        val map = HashMap<String, FormFieldItem>()
                        val mapSize = it.readInt()
                        for (j in 0 until mapSize) {
                            val innerKey = it.readString()
                            // The inner key is read first, then the item's own fields, in the same
                            // order the write loop emits them.
                            val value = FormFieldItem.CREATOR.createFromParcel(it)
                            map[innerKey!!] = value
                        }
                        formfieldsMap[key!!] = map
                    }
                }
                formfieldsMap
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let { dest ->
            if (masterValues == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(masterValues.size)
                // For example, {"a": [x, y]} writes 1, 1, "a", 2, and then the fields of x
                // followed by the fields of y.
                masterValues.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeInt(value.size)
                    value.forEach { it.writeToParcel(dest, flags) }
                }
            }
            // formfields is written after masterValues because the constructor reads the two maps
            // in that order.
            if (formfields == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(formfields.size)
                formfields.forEach { (key, value) ->
                    dest.writeString(key)
                    dest.writeInt(value.size)
                    value.forEach { (innerKey, innerValue) ->
                        dest.writeString(innerKey)
                        innerValue.writeToParcel(dest, flags)
                    }
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoryBaseResponse> {
        override fun createFromParcel(parcel: Parcel): CategoryBaseResponse {
            return CategoryBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<CategoryBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
