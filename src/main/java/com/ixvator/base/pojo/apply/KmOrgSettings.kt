/*
 * Holds an organisation's notice period as a nullable Int from Gson and parcels it as a presence
 * flag plus value, with an upper-case alias getter.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmOrgSettings(
    @SerializedName("NOTICE_PERIOD")
    val nOTICEPERIOD: Int? = null
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getNOTICEPERIODAlias") val NOTICEPERIOD: Int? get() = nOTICEPERIOD
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value, or a single 0 when absent
        if (nOTICEPERIOD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The smart cast to Int works here because nOTICEPERIOD is a val that was checked for
            // null just above.
            parcel.writeInt(nOTICEPERIOD)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<KmOrgSettings> {
        override fun createFromParcel(parcel: Parcel): KmOrgSettings {
            // The flag int is read first, and a 0 yields null without reading further. Otherwise
            // the next int is the period: for example, 1 then 30 gives 30.
            return KmOrgSettings(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<KmOrgSettings?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KmOrgSettings> = Creator()
    }
}
