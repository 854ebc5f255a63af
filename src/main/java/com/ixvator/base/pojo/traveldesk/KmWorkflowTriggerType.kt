/*
 * Describes one workflow trigger (slug, name and numeric ID) that Gson maps from TRIGGER_SLUG,
 * TRIGGER_NAME and ID, and that moves between Android components as a Parcelable. The two strings
 * are written first and the ID last, behind a 0/1 presence flag, and the Parcel constructor reads
 * them in that same order.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class KmWorkflowTriggerType(
    @SerializedName("TRIGGER_SLUG")
    val tRIGGERSLUG: String? = null,
    @SerializedName("TRIGGER_NAME")
    val tRIGGERNAME: String? = null,
    @SerializedName("ID")
    val iD: Int? = null
) : Parcelable {
    /**
     * These are extra read-only names for TRIGGERNAME and ID; the underscore JvmNames stop the
     * upper-case aliases from clashing with the getters of tRIGGERNAME and iD.
     */
    @get:JvmName("getTRIGGERNAME_") val TRIGGERNAME: String? get() = tRIGGERNAME
    @get:JvmName("gettriggername_") val triggername: String? get() = tRIGGERNAME
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tRIGGERSLUG)
        parcel.writeString(tRIGGERNAME)
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmWorkflowTriggerType> {
        override fun createFromParcel(parcel: Parcel): KmWorkflowTriggerType {
            return KmWorkflowTriggerType(parcel)
        }

        override fun newArray(size: Int): Array<KmWorkflowTriggerType?> {
            return arrayOfNulls(size)
        }
    }
}
