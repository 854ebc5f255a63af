/*
 * Holds one record that Gson fills from upper-case JSON keys, and implements Parcelable so Android
 * can pass it between components. writeToParcel and createFromParcel must handle the seven fields
 * in the same order. Each nullable Int is written as a 0 or 1 presence flag, followed by its value
 * only when present. Strings are written directly because a Parcel can carry a null string.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResultItem(

    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("DATE")
    val dATE: String? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("NAME")
    val nAME: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // For example, cREATEDBY = 5 writes 1 and then 5, while null writes only 0, so the
            // reader takes one int instead of two.
            if (cREATEDBY == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(cREATEDBY)
            }
            writeString(dATE)

            if (oRGID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(oRGID)
            }
            if (eMPLOYEEID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(eMPLOYEEID)
            }
            writeString(cREATEDON)
            if (iD == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(iD)
            }
            writeString(nAME)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The reads must mirror writeToParcel's order exactly, because swapping any two would shift
     * every later read.
     */
    companion object CREATOR : Parcelable.Creator<ResultItem> {
        override fun createFromParcel(parcel: Parcel): ResultItem {
            // Each nullable Int is preceded by a presence flag
            return ResultItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
