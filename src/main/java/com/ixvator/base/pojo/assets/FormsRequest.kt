/*
 * Carries a form-lookup request whose fields map to the JSON keys `formid`, `connected_id`,
 * `withoutlimit` and `status`, and lets it pass through an Android `Parcel`. `writeToParcel` and
 * `createFromParcel` must handle the fields in the same order, and each nullable `Int` is written
 * with a presence flag so that null survives the round trip.
 */
package com.ixvator.base.pojo.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormsRequest(
    @SerializedName("formid")
    val formid: Int? = null,

    @SerializedName("connected_id")
    val connectedId: Int? = null,

    @SerializedName("withoutlimit")
    val withoutlimit: Int? = 1,

    @SerializedName("status")
    val status: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {

            // A flag of 0 means null and no value follows; a flag of 1 is followed by the value.
            // For example, formid = 5 writes 1, 5, and a null formid writes only 0.
            if (formid == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(formid)
            }

            if (connectedId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(connectedId)
            }

            if (withoutlimit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(withoutlimit)
            }

            // `status` is written last because `createFromParcel` reads it last, and `writeString`
            // accepts null.
            writeString(status)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<FormsRequest> {
        override fun createFromParcel(parcel: Parcel): FormsRequest {
            // The positional reads must follow the write order: for each nullable `Int`, a flag
            // and then an optional value, and finally the string.
            return FormsRequest(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt()
                },
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<FormsRequest?> {
            return arrayOfNulls(size)
        }
    }

}
