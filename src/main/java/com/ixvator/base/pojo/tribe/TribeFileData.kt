/*
 * Describes a file record that Gson reads from JSON and that Android can pass between components
 * as a Parcelable. writeToParcel writes a presence flag for orgId, plus its value when present,
 * then the four strings. CREATOR reads them back in that same order. The extra FILENAME property
 * returns fILENAME through a renamed JVM getter, because both properties would otherwise compile
 * to the same getFILENAME method.
 */
package com.ixvator.base.pojo.tribe

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TribeFileData(
    @SerializedName("org_id")
    val orgId: Int? = null,
    @SerializedName("original_name")
    val originalName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("FILE_NAME")
    val fILENAME: String? = null,
    @SerializedName("filePath")
    var filePath: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * orgId 7 writes 1 then 7, and a null orgId writes a single 0. Only filePath is a var, so any
     * other change needs copy.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orgId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(orgId)
        }
        dest.writeString(originalName)
        dest.writeString(type)
        dest.writeString(fILENAME)
        dest.writeString(filePath)

    }

    companion object CREATOR : Parcelable.Creator<TribeFileData> {
        /**
         * Any change to the write order must be repeated here. Otherwise every later string would
         * land in the wrong field.
         */
        override fun createFromParcel(parcel: Parcel): TribeFileData {
            val orgId = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val originalName = parcel.readString()
            val type = parcel.readString()
            // This local value feeds the fILENAME parameter.
            val fileName = parcel.readString()
            val filePath = parcel.readString()
            return TribeFileData(
                orgId = orgId,
                originalName = originalName,
                type = type,
                fILENAME = fileName,
                filePath = filePath
            )
        }

        /**
         * Required by Parcelable.Creator. Every returned slot starts as null.
         */
        override fun newArray(size: Int): Array<TribeFileData?> {
            return arrayOfNulls(size)
        }
    }

    // Upper-case names the chat screens read.
    @get:JvmName("getFILENAME_") val FILENAME: String? get() = fILENAME
}
