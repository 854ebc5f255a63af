/*
 * Models one item that Gson fills from snake_case JSON keys and that Android can pass between
 * components as a Parcel. writeToParcel writes the seven constructor fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in that same order, so any
 * change to one side must be mirrored on the other. Strings go through writeString, which carries
 * null by itself, while each Int? is preceded by a 0/1 presence flag.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KrasItem(
    @SerializedName("end_target") var endTarget: String? = null,
    @SerializedName("kr_name")
    var krName: String? = null,
    @SerializedName("kr_input_type") var krInputType: Int? = null,
    @SerializedName("kr_type") var krType: Int? = null,
    @SerializedName("single_target") var singleTarget: String? = null,
    @SerializedName("kr_id") var krId: Int? = null,
    @SerializedName("start_target") var startTarget: String? = null
) : Parcelable {
    // Kept outside the constructor, so not part of equals, hashCode, copy or the parcel
    var unitType: String? = null
    /**
     * Like unitType, this is not written by writeToParcel, so an item rebuilt from a Parcel has
     * null here.
     */
    var operatorValue: String? = null

    // Nullable ints are read as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(endTarget)
        parcel.writeString(krName)
        // Copied into a local val because krInputType is a mutable property, so Kotlin cannot
        // smart-cast it to Int after the null check; krType and krId below use the same pattern.
        val inputType = krInputType
        if (inputType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(inputType)
        }
        val type = krType
        // For krType = 3 the stream gets 1 then 3; for null it gets only 0, so the reader must
        // skip the value read after a 0 flag.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(singleTarget)
        val id = krId
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(startTarget)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KrasItem> {
            override fun createFromParcel(parcel: Parcel): KrasItem {
                return KrasItem(parcel)
            }

            override fun newArray(size: Int): Array<KrasItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
