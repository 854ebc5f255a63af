/*
 * Bundles the details of a probation action under the JSON names given by SerializedName: an
 * extension date, an action type, an update date, a target employee id and a send-or-confirm
 * value. It parcels them by hand for Android. The two strings go straight into the Parcel, and the
 * three nullable Ints share one flag-and-value pattern, so the Parcel length varies with how many
 * Ints are null.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ProbationConfirmationExtraDetailsPojo(
    @SerializedName("extend_probation_till")
    val extendProbationTill: String? = null,
    @SerializedName("action_type")
    val actionType: Int? = null,
    @SerializedName("date_to_update")
    val dateToUpdate: String? = null,
    @SerializedName("employe_id_update")
    val employeIdUpdate: Int? = null,
    @SerializedName("sendOrConfirmExtend")
    val sendOrConfirmExtend: Int? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(extendProbationTill)
        // Flag 1 is followed by the value, and flag 0 stands alone. A null actionType therefore
        // takes one Int slot, and a value such as 3 takes two (1, 3).
        if (actionType != null) {
            dest.writeInt(1)
            dest.writeInt(actionType)
        } else {
            dest.writeInt(0)
        }
        dest.writeString(dateToUpdate)
        if (employeIdUpdate != null) {
            dest.writeInt(1)
            dest.writeInt(employeIdUpdate)
        } else {
            dest.writeInt(0)
        }
        // This pattern is repeated for the last field, so an object with only sendOrConfirmExtend
        // = 2 set writes null, 0, null, 0, 1, 2.
        if (sendOrConfirmExtend != null) {
            dest.writeInt(1)
            dest.writeInt(sendOrConfirmExtend)
        } else {
            dest.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProbationConfirmationExtraDetailsPojo> {
        /**
         * Constructor arguments are evaluated left to right, which keeps the reads in write order.
         * Reordering any argument, or dropping a flag read, would shift every later read onto the
         * wrong slot.
         */
        override fun createFromParcel(parcel: Parcel): ProbationConfirmationExtraDetailsPojo {
            // each nullable Int is preceded by a presence flag
            return ProbationConfirmationExtraDetailsPojo(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ProbationConfirmationExtraDetailsPojo?> {
            return arrayOfNulls(size)
        }
    }
}
