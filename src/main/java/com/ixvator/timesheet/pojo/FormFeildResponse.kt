/*
 * Carries two nullable maps, master value lists and nested form field maps, that Gson fills from
 * the JSON keys in the annotations, and passes them between Android components through a Parcel.
 * writeToParcel writes masterValues and then formfields. Each block starts with a presence int,
 * then the map size, then for each entry its key, the inner size and the inner items. The Parcel
 * constructor reads the same sequence back, so the two must change together. The CREATOR companion
 * is the entry point the platform uses to rebuild instances.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem

data class FormFeildResponse(
    @SerializedName("master_values")
    val masterValues: HashMap<String, List<DynamicResponse>>? = HashMap(),
    @SerializedName("formfields")
    val formfields: HashMap<String, HashMap<String, FormFieldItem>>? = null
) : Parcelable {
    /**
     * Each parcel.run block reads one property in declaration order; a leading presence int of 0
     * yields null and consumes nothing more for that property.
     */
    constructor(parcel: Parcel) : this(
        parcel.run {
            if (readInt() != 0) {
                val mapCount = readInt()
                // Example: ints 1 then 2, followed by two key/list groups, rebuild a map with two
                // keys; a count of 0 gives an empty map rather than null.
                val  mHashMap = HashMap<String, List<DynamicResponse>>(mapCount)
                for (i in 0 until mapCount) {
                    // Keys come from writeToParcel's writeString of non-null map keys, so the !!
                    // holds for parcels this class wrote.
                    val key = readString()!!
                    val itemsCount = readInt()
                    val mParcelableList = ArrayList<DynamicResponse?>(itemsCount)
                    for (iLst in 0 until itemsCount) {
                        // Items are appended in the order they were written, so each list keeps
                        // its original order.
                        mParcelableList.add(
                                readParcelable<DynamicResponse>(
                                    FormFeildResponse::class.java.classLoader))
                    }
                    mHashMap.put(key,
                                    mParcelableList as MutableList<DynamicResponse>)
                }
                mHashMap
            } else null
        },

        parcel.run {
            if (readInt() != 0) {
                val mapCount = readInt()
                val  formFieldMaps = HashMap<String, HashMap<String, FormFieldItem>>(mapCount)
                for (i in 0 until mapCount) {
                    val key = readString()!!
                    val itemsCount = readInt()
                    // Each inner entry is read as a string key immediately followed by its
                    // parcelable value, mirroring the key/value pairs writeToParcel emits.
                    val fieldsByKey = HashMap<String, FormFieldItem?>(itemsCount)
                    for (i1 in 0 until itemsCount) {
                        fieldsByKey.put(
                                readString()!!,
                                readParcelable<FormFieldItem>(
                                    FormFeildResponse::class.java.classLoader))
                    }
                    formFieldMaps.put(key,
                                    fieldsByKey as HashMap<String, FormFieldItem>)
                }
                formFieldMaps
            } else null
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null map costs one int (0); a non-null map writes 1 and its size, so an empty map
        // costs two ints and reads back as empty, not null.
        masterValues.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(size) // Write size of Map
                for (elMap in entries) {
                    parcel.writeString(elMap.key) // Write String key of map
                    parcel.writeInt(elMap.value.size) // Write size of parcelable list
                    for(i in elMap.value)
                        parcel.writeParcelable(i, flags) // Write parcelable item
                }
            }
        }
        // This block must stay after masterValues because the constructor reads the two blocks in
        // that order.
        formfields.run {
            if (this == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(size) // Write size of Map
                for (elMap in entries) {
                    parcel.writeString(elMap.key) // Write String key of map
                    parcel.writeInt(elMap.value.size) // Write size of inner map
                    for(i in elMap.value) {
                        parcel.writeString(i.key) // Write String key of map
                        parcel.writeParcelable(i.value, flags) // Write parcelable item
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because Android looks up that static field to recreate
     * instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<FormFeildResponse> {
        override fun createFromParcel(parcel: Parcel): FormFeildResponse {
            return FormFeildResponse(parcel)
        }

        override fun newArray(size: Int): Array<FormFeildResponse?> {
            return arrayOfNulls(size)
        }
    }
}
