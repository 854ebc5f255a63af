/*
 * Carries a name, a numeric count and a type code from JSON and makes them Parcelable; toString
 * returns just the name, so a list of these can be displayed by name.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CountNameResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("count") val count: Double? = null,
    @SerializedName("type") val type: Int? = null
) : Parcelable {
    /**
     * Returns an empty string when name is null, for example when the JSON has no "name" key.
     */
    override fun toString() = name ?: ""

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        // The presence flag is an Int but the value is a Double, so createFromParcel must call
        // readInt and then readDouble; for count = 2.5 the parcel gets 1 followed by 2.5, and for
        // null just 0.
        count.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(it)
            }
        }
        type.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CountNameResponse> =
            object : Parcelable.Creator<CountNameResponse> {
                // Reads follow the write order name, count, type; changing one side alone
                // misaligns the fields after it.
                override fun createFromParcel(parcel: Parcel): CountNameResponse =
                    CountNameResponse(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else parcel.readDouble(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt()
                    )

                override fun newArray(size: Int): Array<CountNameResponse?> =
                    arrayOfNulls(size)
            }
    }
}
