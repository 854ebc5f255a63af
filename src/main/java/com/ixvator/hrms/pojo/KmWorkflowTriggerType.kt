/*
 * Carries a record of slug, name, action values and id, filled by Gson from the SerializedName
 * keys and passed through an Android Parcel. writeToParcel writes the three strings and then the
 * id, and CREATOR.createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmWorkflowTriggerType(
    @SerializedName("TRIGGER_SLUG")
    val tRIGGERSLUG: String? = null,

    @SerializedName("TRIGGER_NAME")
    val tRIGGERNAME: String? = null,

    @SerializedName("ACTION_VALUES")
    val aCTIONVALUES: String? = null,

    @SerializedName("ID")
    val iD: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(tRIGGERSLUG)
        parcel.writeString(tRIGGERNAME)
        parcel.writeString(aCTIONVALUES)
        // presence flag, then the value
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
            // The id reads a flag first and a second int only when the flag is non-zero, so a null
            // id comes back as null, not 0; for example, id 7 is written as 1, 7.
            return KmWorkflowTriggerType(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<KmWorkflowTriggerType?> {
            return arrayOfNulls(size)
        }
    }
}
