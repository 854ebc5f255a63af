/*
 * Holds one field entry (type, value, name and id) read from JSON through Gson annotations and
 * passed as a Parcelable. Upper-case and lower-case aliases expose the same four values to
 * callers. writeToParcel and CREATOR share one field order, with presence flags before the two
 * nullable Ints.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicDataItem(

    @SerializedName("FIELD_TYPE")
    val fIELDTYPE: Int? = null,

    @SerializedName("FIELD_VALUE")
    val fIELDVALUE: String? = null,

    @SerializedName("FIELD_NAME")
    val fIELDNAME: String? = null,

    @SerializedName("ID")
    val iD: Int? = null


) : Parcelable {
    /**
     * These aliases only return the constructor values and have no backing fields, so they are
     * never parcelled. They get renamed JVM getters because FIELDTYPE would otherwise compile to
     * getFIELDTYPE, the same name as the getter of fIELDTYPE.
     */
    @get:JvmName("getFIELDTYPE_") val FIELDTYPE: Int? get() = fIELDTYPE
    @get:JvmName("getFIELDVALUE_") val FIELDVALUE: String? get() = fIELDVALUE
    @get:JvmName("getFIELDNAME_") val FIELDNAME: String? get() = fIELDNAME
    @get:JvmName("getID_") val ID: Int? get() = iD
    /**
     * ID, id and iD always return the same value.
     */
    @get:JvmName("getid_") val id: Int? get() = iD

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is flag/Int, string, string, flag/Int. For example, a null fIELDTYPE writes
     * only 0 before fIELDVALUE.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fIELDTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fIELDTYPE)
        }
        parcel.writeString(fIELDVALUE)
        parcel.writeString(fIELDNAME)
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicDataItem> =
            object : Parcelable.Creator<DynamicDataItem> {
                // The reads mirror writeToParcel step for step, so changing either side alone
                // misaligns every field after the change.
                override fun createFromParcel(parcel: Parcel): DynamicDataItem {
                    return DynamicDataItem(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DynamicDataItem?> {
                    return arrayOfNulls(size)
                }
            }
    }


}
