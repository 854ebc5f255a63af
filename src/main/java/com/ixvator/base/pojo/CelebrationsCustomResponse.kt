/*
 * Holds one celebration entry that Gson fills from JSON keys and that can be passed between
 * Android components as a Parcelable. Sorting compares dates, with each yyyy-MM-dd string mapped
 * onto the current year by CommonUtils.getDateOfThisYear. writeToParcel and CREATOR must keep the
 * same field order, and the nullable type and timeline are each preceded by a presence flag.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.utils.CommonUtils

data class CelebrationsCustomResponse(
    @SerializedName("name") val name: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("type") var type: Int? = null,
    @SerializedName("type_name") var typeName: String? = null,
    @SerializedName("timeline") var timelineInfo: TimelineInfo? = null,
    @SerializedName("profilePic") var profilePic: String? = null
) : Parcelable, Comparable<CelebrationsCustomResponse> {
    override fun compareTo(other: CelebrationsCustomResponse): Int {
        // Throws if either date is null, or if this entry's date yields null from
        // getDateOfThisYear, because of the trailing !!.
        return CommonUtils.getDateOfThisYear(date!!, "yyyy-MM-dd")?.compareTo(
            CommonUtils.getDateOfThisYear(
                other.date!!, "yyyy-MM-dd"
            )
        )!!
    }

    /**
     * The write order is name, date, flag plus type, typeName, flag plus timeline, profilePic, and
     * createFromParcel reads it back in exactly that order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(date)
        // A null type writes only 0, while type 5 writes 1 and then 5, so the reader knows whether
        // a second int follows.
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type!!)
        }
        parcel.writeString(typeName)
        if (timelineInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The timeline is written inline, with no class name, so it must be read back directly
            // through TimelineInfo.CREATOR.
            timelineInfo!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(profilePic)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CelebrationsCustomResponse> =
            object : Parcelable.Creator<CelebrationsCustomResponse> {
                // Each read consumes the parcel in write order, and any change on one side shifts
                // every later field on the other.
                override fun createFromParcel(parcel: Parcel): CelebrationsCustomResponse {
                    // Nullable values are preceded by a presence flag (0 = null)
                    return CelebrationsCustomResponse(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() != 0) TimelineInfo.CREATOR.createFromParcel(parcel) else null,
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CelebrationsCustomResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
