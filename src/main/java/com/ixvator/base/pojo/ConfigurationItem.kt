/*
 * Holds one configuration record that Gson fills from upper-case JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * agree on one field order. Each nullable Int goes out as a 0/1 presence flag, followed by the
 * value only when it is present, while the two Strings are written directly. toString yields only
 * the NUMBER_OF_HOURS text, so anything that renders the item through toString shows that value.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConfigurationItem(
    @SerializedName("CREATED_BY") val cREATEDBY: Int? = null,
    @SerializedName("DELETE_STATUS") val dELETESTATUS: Int? = null,
    @SerializedName("NUMBER_OF_HOURS") val nUMBEROFHOURS: String? = null,
    @SerializedName("ORG_ID") val oRGID: Int? = null,
    @SerializedName("LEAVES_IN_MONTH") val lEAVESINMONTH: Int? = null,
    @SerializedName("SHL_ID") val sHLID: Int? = null,
    @SerializedName("SHORT_LEAVE_UNIT") val shortLeaveUnit: Int? = null,
    @SerializedName("CERATED_ON") val cERATEDON: String? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @JvmName("getSHLIDFn") fun getSHLID() = sHLID
    @JvmName("getNUMBEROFHOURSFn") fun getNUMBEROFHOURS() = nUMBEROFHOURS
    @JvmName("getShortLeaveUnitFn") fun getShortLeaveUnit() = shortLeaveUnit

    override fun toString(): String {
        // Falls back to an empty string so a missing NUMBER_OF_HOURS never appears as the text
        // null.
        return nUMBEROFHOURS ?: ""
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, cREATEDBY = 5 writes 1 then 5, while null writes only 0, so the reader must
        // check the flag before it reads a value.
        cREATEDBY.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dELETESTATUS.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        // Strings need no flag, since writeString accepts null and readString gives null back.
        dest.writeString(nUMBEROFHOURS)
        oRGID.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        lEAVESINMONTH.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        sHLID.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        shortLeaveUnit.also {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it)
            }
        }
        dest.writeString(cERATEDON)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ConfigurationItem> =
            object : Parcelable.Creator<ConfigurationItem> {
                // Kotlin evaluates these arguments left to right, so the reads run in
                // constructor-parameter order, which matches the write order above; moving a field
                // on one side only shifts every later field.
                override fun createFromParcel(parcel: Parcel): ConfigurationItem =
                    ConfigurationItem(
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        if (parcel.readInt() == 0) null
                        else parcel.readInt(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<ConfigurationItem?> =
                    arrayOfNulls(size)
            }
    }
}
