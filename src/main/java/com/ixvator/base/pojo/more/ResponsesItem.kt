/*
 * Models one response with its date, remarks and files strings plus two nullable nested objects,
 * and parcels them in a fixed field order. Each nested object is written after a 0/1 presence int
 * and delegated to its own writeToParcel. The Parcel constructor therefore reads the flag before
 * calling the matching CREATOR, which consumes exactly those bytes. Reads and writes must keep the
 * order user, date, remarks, files, responder.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ResponsesItem(

        @field:SerializedName("UserBy")
        val userBy: ConversationUserBy? = null,

        @field:SerializedName("RESPONSE_DATE")
        val rESPONSEDATE: String? = null,

        @field:SerializedName("REMARKS")
        val rEMARKS: String? = null,

        @field:SerializedName("FILES")
        val fILES: String? = null,

        @field:SerializedName("RespondedBy")
        val respondedBy: ConversationRespondedBy? = null
) : Parcelable {
    /**
     * Upper-case aliases. The JvmName renames keep them from clashing with the getters generated
     * for the matching lower-case-first properties.
     */
    @get:JvmName("getRESPONSEDATE_") val RESPONSEDATE: String? get() = rESPONSEDATE
    @get:JvmName("getREMARKS_") val REMARKS: String? get() = rEMARKS
    @get:JvmName("getFILES_") val FILES: String? get() = fILES
    /**
     * When a flag of 0 is read, nothing more is consumed for that object and it stays null.
     */
    constructor(parcel: Parcel) : this(
            kotlin.run { if (parcel.readInt() == 0) null else ConversationUserBy.CREATOR.createFromParcel(parcel) },
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.run { if (readInt() == 0) null else ConversationRespondedBy.CREATOR.createFromParcel(this) })

    /**
     * The nested writes go straight into this parcel with no length prefix, so their byte layout
     * must match what their CREATOR reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (userBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            userBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(rESPONSEDATE)
        parcel.writeString(rEMARKS)
        parcel.writeString(fILES)
        if (respondedBy == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            respondedBy.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ResponsesItem> {
        override fun createFromParcel(parcel: Parcel): ResponsesItem {
            return ResponsesItem(parcel)
        }

        override fun newArray(size: Int): Array<ResponsesItem?> {
            return arrayOfNulls(size)
        }
    }
}
