/*
 * Holds a Gson-mapped response made of nested string-keyed maps of DynamicFormPojo and an optional
 * ExpenseCategoryDetail, and moves it across Android Parcels by hand. writeToParcel writes a
 * presence flag for the outer map, its size, then for each entry the key, the inner size and each
 * inner key followed by that DynamicFormPojo's own parcel output, and finally a presence flag and
 * the details. CREATOR.createFromParcel reads the same values in the same order, so a change to
 * either side must be mirrored in the other.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class ExpenseCategoryResponse(
    @SerializedName("data") val data: HashMap<String, HashMap<String, DynamicFormPojo>>? = HashMap(),
    @SerializedName("details") val details: ExpenseCategoryDetail? = null
): Parcelable{
    companion object CREATOR: Parcelable.Creator<ExpenseCategoryResponse>{

        override fun createFromParcel(source: Parcel): ExpenseCategoryResponse {

            val data: HashMap<String, HashMap<String, DynamicFormPojo>>?
            val count = source.readInt()
            // A zero flag restores a null map; the writer only ever writes 0 or 1, and any nonzero
            // flag means the outer size follows.
            data = when (count) {
                0 -> null

                else -> {
                    val dataCount = source.readInt()
                    val dataMap: HashMap<String, HashMap<String, DynamicFormPojo>> = HashMap(dataCount)

                    repeat(dataCount) {
                        val key = source.readString()

                        val value: HashMap<String, DynamicFormPojo>
                        val udfCount = source.readInt()
                        // An empty inner map is written as only its count of 0 and is rebuilt here
                        // as a new empty map with no further reads.
                        value = when (udfCount) {
                            0 -> HashMap()

                            else -> {
                                val udfDataMap: HashMap<String, DynamicFormPojo> = HashMap(udfCount)

                                repeat(udfCount) {
                                    val udfKey = source.readString()

                                    // The inner value is rebuilt by DynamicFormPojo's own creator,
                                    // so its writeToParcel must consume exactly what this creator
                                    // reads or every later read shifts.
                                    val udfValue = parcelableCreator<DynamicFormPojo>().createFromParcel(source)

                                    // A null key read from the parcel fails here with a
                                    // NullPointerException instead of being stored.
                                    udfDataMap[udfKey!!] = udfValue
                                }

                                udfDataMap
                            }
                        }

                        dataMap[key!!] = value
                    }

                    dataMap
                }
            }

            val details: ExpenseCategoryDetail? = when {
                // Details follow the same flag-then-body layout as the map, read only after the
                // whole map has been consumed.
                source.readInt() != 0 -> ExpenseCategoryDetail.CREATOR.createFromParcel(source)
                else -> null
            }

            return ExpenseCategoryResponse(
                data,
                details
            )
        }

        override fun newArray(size: Int): Array<ExpenseCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {

        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, one outer key "a" holding two inner entries writes 1, 1, "a", 2, then
            // two key and value pairs.
            dest.writeInt(data.size)
            for ((key, value) in data) {
                dest.writeString(key)
                dest.writeInt(value.size)
                for ((udfKey, udfValue) in value) {
                    dest.writeString(udfKey)
                    udfValue.writeToParcel(dest, flags)
                }
            }
        }
        if (details == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            details.writeToParcel(dest, flags)
        }
    }
}
