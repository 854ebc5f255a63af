/*
 * Describes one file attached to a remark (size, remark id, own id, type, path and name) read from
 * JSON through Gson and passed between Android components as a Parcel. Each of the three nullable
 * Ints is written as a 0/1 presence flag plus its value, followed by the three strings, and
 * createFromParcel must read them back in exactly that order.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class REMARKATTACHMENTSItem(@SerializedName("FILE_SIZE")
                      val fILESIZE: Int? = null,
                                 @SerializedName("REMARK_ID")
                      val rEMARKID: Int? = null,
                                 @SerializedName("ID")
                      val iD: Int? = null,
                                 @SerializedName("FILE_TYPE")
                      val fILETYPE: String? = null,
                                 @SerializedName("FILE_PATH")
                      val fILEPATH: String? = null,
                                 @SerializedName("FILE_NAME")
                      val fILENAME: String? = null): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<REMARKATTACHMENTSItem> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                REMARKATTACHMENTSItem(
                        if (readInt() == 0) null else readInt(),
                        if (readInt() == 0) null else readInt(),
                        if (readInt() != 0) readInt() else null,
                        readString(),
                        readString(),
                        readString()
                )
            }

            override fun newArray(size: Int): Array<REMARKATTACHMENTSItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // For example, a size of 2048 writes 1 and then 2048, while null writes a single 0.
        if (fILESIZE == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(fILESIZE)
        }
        if (rEMARKID == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(rEMARKID)
        }
        if (iD == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(iD)
        }
        writeString(fILETYPE)
        writeString(fILEPATH)
        writeString(fILENAME)
    }
}
