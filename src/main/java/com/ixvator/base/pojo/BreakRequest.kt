/*
 * Carries a break record with a date, employee and break ids, a source, coordinates, a place and a
 * break name. It serializes to JSON through the upper-case keys and through a Parcel.
 * writeToParcel and createFromParcel must keep the same field order. The two Int? ids each take a
 * presence flag, while the strings go through writeString/readString, which keep null as is.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BreakRequest(
        @SerializedName("DATE")
        val dATE: String? = null,
        @SerializedName("EMP_ID")
        val eMPID: Int? = null,
        @SerializedName("BREAK_ID")
        val bREAKID: Int? = null,
        @SerializedName("SOURCE")
        val sOURCE: String? = "MOBILE",
        @SerializedName("LAT")
        var lAT: String? = null,
        @SerializedName("LNG")
        var lNG: String? = null,
        @SerializedName("PLACE")
        var pLACE: String? =null,
        @SerializedName("BREAK_NAME")
        var bREAKNAME: String? = null
) : Parcelable {
    // The screens read these under their upper-case names as well.
    @get:JvmName("getLATValue") @set:JvmName("setLATValue") var LAT: String?
        get() = lAT
        set(value) { lAT = value }
    /**
     * Without JvmName, the getter and setter of this alias and those of lNG would both compile to
     * getLNG/setLNG and clash, so the alias is exposed to Java as getLNGValue/setLNGValue.
     */
    @get:JvmName("getLNGValue") @set:JvmName("setLNGValue") var LNG: String?
        get() = lNG
        set(value) { lNG = value }
    @get:JvmName("getPLACEValue") @set:JvmName("setPLACEValue") var PLACE: String?
        get() = pLACE
        set(value) { pLACE = value }
    @get:JvmName("getBREAKNAMEValue") @set:JvmName("setBREAKNAMEValue") var BREAKNAME: String?
        get() = bREAKNAME
        set(value) { bREAKNAME = value }
    /**
     * Read-only because bREAKID is a val, so there is no setter to forward to.
     */
    @get:JvmName("getBREAKIDValue") val BREAKID: Int?
        get() = bREAKID

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dATE)
        // For eMPID = null one 0 is written; for 42 the parcel gets 1 then 42.
        if (eMPID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(eMPID)
        }

        if (bREAKID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(bREAKID)
        }

        // sOURCE is written as it stands; the "MOBILE" default applies only when a constructor
        // call omits it, so a null sOURCE comes back as null.
        dest.writeString(sOURCE)
        dest.writeString(lAT)
        dest.writeString(lNG)
        dest.writeString(pLACE)
        dest.writeString(bREAKNAME)

    }

    companion object CREATOR : Parcelable.Creator<BreakRequest> {
        override fun createFromParcel(parcel: Parcel): BreakRequest {
            // Kotlin evaluates arguments left to right, so each flag readInt runs before the value
            // it guards, matching the order writeToParcel used.
            return BreakRequest(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<BreakRequest?> {
            return arrayOfNulls(size)
        }
    }
}
