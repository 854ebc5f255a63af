/*
 * Models one reason entry from upper-case JSON keys via Gson: creation text, a request-for code,
 * an id and the reason text. Lower-case and upper-case alias getters both expose the reason and
 * the id. toString yields the reason text. The parcel layout interleaves nullable strings with
 * flag-prefixed ints in constructor order.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReasonsResponseItems(

    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @SerializedName("REQUEST_FOR")
    val rEQUESTFOR: Int? = null,

    @SerializedName("ID")
    val iD: Int? = null,

    @SerializedName("REASON")
    val rEASON: String? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getreasonAlias") val reason: String? get() = rEASON
    @get:JvmName("getidAlias") val id: Int? get() = iD
    // The screens read these under their other spellings as well.
    @get:JvmName("getREASONAlias") val REASON: String? get() = rEASON
    @get:JvmName("getIDAlias") val ID: Int? get() = iD

    /**
     * Overrides the data class toString so the item prints as its reason text alone, or as an
     * empty string when the reason is null.
     */
    override fun toString(): String {
        return rEASON ?: ""
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cREATEDON)
        if (rEQUESTFOR == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTFOR)
        }
        // Layout example: with REQUEST_FOR null and ID 7, the method writes the created string,
        // then 0, then 1 and 7, then the reason. createFromParcel reads them back in that order.
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(rEASON)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ReasonsResponseItems> {
        override fun createFromParcel(parcel: Parcel): ReasonsResponseItems {
            return ReasonsResponseItems(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ReasonsResponseItems?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReasonsResponseItems> = Creator()
    }
}
