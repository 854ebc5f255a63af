/*
 * Holds a sub-category name and its optional HelpdeskEntities, both filled by Gson from JSON, and
 * passes them through an Android Parcel. The name is written first, then a 0/1 flag and, when
 * present, the entities' own parcel data; createFromParcel reads them in the same order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class SubCategory(
    @SerializedName("SUB_CATEGORY_NAME")
    val sUBCATEGORYNAME: String? = null,
    @SerializedName("Entities")
    val eNTITIES: HelpdeskEntities? = null
) : Parcelable {
    /**
     * eNTITIES already compiles to getENTITIES, so this alias needs a different JVM getter name to
     * avoid a signature clash; it returns the same object.
     */
    @get:JvmName("getENTITIES_") val ENTITIES: HelpdeskEntities? get() = eNTITIES
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sUBCATEGORYNAME)
        if (eNTITIES == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            eNTITIES.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubCategory> = object : Parcelable.Creator<SubCategory> {
            override fun createFromParcel(source: Parcel): SubCategory {
                return SubCategory(
                    sUBCATEGORYNAME = source.readString(),
                    eNTITIES = if (source.readInt() == 0) null else parcelableCreator<HelpdeskEntities>().createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<SubCategory?> = arrayOfNulls(size)
        }

    }
}
