/*
 * Holds a response whose two nested maps Gson fills from the JSON keys master_values and
 * formfields, and copies it through an Android Parcel. writeToParcel writes each map as a presence
 * flag (1 or 0), then the entry count, then for each entry its key, inner size and inner items.
 * Creator.createFromParcel reads back in exactly that order, so any change to one side must be
 * mirrored in the other. CREATOR exposes the Creator where Android's Parcel machinery looks for
 * it.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse
import com.ixvator.base.pojo.request.FormFieldItem

data class AssetListResponse(
    @SerializedName("master_values")
    val masterValues: HashMap<String, List<DynamicResponse>>? = HashMap(),
    @SerializedName("formfields")
    val formfields: HashMap<String, HashMap<String, FormFieldItem>>? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null map writes only the flag 0, so {"a": [x, y]} becomes 1, 1, "a", 2, x, y, while
        // null becomes 0.
        masterValues?.let { masterValues ->
            dest.writeInt(1)
            dest.writeInt(masterValues.size)
            masterValues.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeInt(value.size)
                value.forEach { item ->
                    dest.writeParcelable(item, flags)
                }
            }
        } ?: dest.writeInt(0)
        formfields?.let { formFields ->
            dest.writeInt(1)
            dest.writeInt(formFields.size)
            formFields.forEach { (key, value) ->
                dest.writeString(key)
                dest.writeInt(value.size)
                // Each inner entry is written as its field key followed by the item, matching the
                // paired reads in createFromParcel.
                value.forEach { (fieldKey, fieldValue) ->
                    dest.writeString(fieldKey)
                    dest.writeParcelable(fieldValue, flags)
                }
            }
        } ?: dest.writeInt(0)
    }

    class Creator : Parcelable.Creator<AssetListResponse> {
        override fun createFromParcel(parcel: Parcel): AssetListResponse {
            // The flag is read first, so a map written as null comes back as null rather than as
            // the constructor's empty default.
            val masterValues = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String, List<DynamicResponse>>(size).apply {
                    repeat(size) {
                        val key = parcel.readString()
                        val listSize = parcel.readInt()
                        val list = ArrayList<DynamicResponse>(listSize).apply {
                            repeat(listSize) {
                                // readParcelable may return null, and the !! then throws a
                                // NullPointerException instead of storing null in the list.
                                add(parcel.readParcelable(AssetListResponse::class.java.classLoader)!!)
                            }
                        }
                        put(key!!, list)
                    }
                }
            }
            val formFields = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                HashMap<String, HashMap<String, FormFieldItem>>(size).apply {
                    repeat(size) {
                        val key = parcel.readString()
                        val mapSize = parcel.readInt()
                        val map = HashMap<String, FormFieldItem>(mapSize).apply {
                            repeat(mapSize) {
                                val fieldKey = parcel.readString()
                                val fieldValue = parcel.readParcelable<FormFieldItem>(
                                    AssetListResponse::class.java.classLoader
                                )
                                put(fieldKey!!, fieldValue!!)
                            }
                        }
                        put(key!!, map)
                    }
                }
            }
            return AssetListResponse(masterValues, formFields)
        }

        override fun newArray(size: Int): Array<AssetListResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetListResponse> = Creator()
    }

}
