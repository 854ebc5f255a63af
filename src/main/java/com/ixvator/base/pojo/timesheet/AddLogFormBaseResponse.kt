/*
 * Carries a form response made of a map of named JSON arrays plus optional form fields, and lets
 * it pass through an Android Parcel. writeToParcel writes a presence flag for each property, then
 * the map's size and key/value pairs, then hands the form fields to Formfields. The Parcel
 * constructor reads that same sequence in the same order, so any change to one side must be
 * mirrored in the other.
 */
package com.ixvator.base.pojo.timesheet

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.SerializedName

data class AddLogFormBaseResponse(
    @SerializedName("master_values")
    val masterValues: HashMap<String, JsonArray>? = HashMap(),
    @SerializedName("formfields")
    val formfields: Formfields? = null
) : Parcelable {
    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        // A leading 0 marks a null map; otherwise the size and the entries follow
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            // Keys are read as nullable strings and the map is cast to the declared type
            // afterwards.
            HashMap<String?, Any?>(size).apply {
                for (i in 0 until size) {
                    put(
                        parcel.readString(),
                        parcel.readString()?.let { Gson().fromJson(it, JsonArray::class.java) }
                    )
                }
            } as HashMap<String, JsonArray>
        },
        if (parcel.readInt() != 0) Formfields.CREATOR.createFromParcel(parcel) else null
    )


    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        masterValues?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (entry in it.entries) {
                parcel.writeString(entry.key)
                // Each JsonArray is stored as its JSON text and re-parsed with Gson on read; a
                // null array is written as a null string and comes back null.
                parcel.writeString(entry.value?.toString())
            }
        } ?: parcel.writeInt(0)
        formfields?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<AddLogFormBaseResponse> {
        override fun createFromParcel(parcel: Parcel): AddLogFormBaseResponse {
            return AddLogFormBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<AddLogFormBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
