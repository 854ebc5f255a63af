/*
 * Holds one remark entry, with two nested objects, a date, remark text and a files string, mapped
 * from JSON by Gson. writeToParcel and createFromParcel walk the fields in one fixed order:
 * userBy, date, remarks, files, respondedBy. Each nested object is preceded by a presence int. It
 * is then written by its own writeToParcel and read back through its own CREATOR.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class RemarksResponse(

    @field:SerializedName("UserBy")
    val userBy: UserBy? = null,

    @field:SerializedName("RESPONSE_DATE")
    val rESPONSEDATE: String? = null,

    @field:SerializedName("REMARKS")
    val rEMARKS: String? = null,

    @field:SerializedName("FILES")
    val fILES: String? = null,

    @field:SerializedName("RespondedBy")
    val respondedBy: RespondedBy? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemarksResponse> {
            override fun createFromParcel(parcel: Parcel): RemarksResponse {
                // The two flag checks are worded differently but act the same way. A 0 yields null
                // and skips the nested read. Any other value hands the following parcel data to
                // that type's CREATOR.
                return RemarksResponse(
                    userBy = if (parcel.readInt() == 0) null else UserBy.CREATOR.createFromParcel(parcel),
                    rESPONSEDATE = parcel.readString(),
                    rEMARKS = parcel.readString(),
                    fILES = parcel.readString(),
                    respondedBy = if (parcel.readInt() != 0) RespondedBy.CREATOR.createFromParcel(parcel) else null,
                )
            }

            override fun newArray(size: Int): Array<RemarksResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nested objects: presence flag first, then their own contents
        if (userBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The same flags value is passed down so the nested object writes under the same
            // conditions as its parent.
            userBy.writeToParcel(parcel, flags)
        }
        parcel.writeString(rESPONSEDATE)
        parcel.writeString(rEMARKS)
        parcel.writeString(fILES)
        if (respondedBy == null) {
            parcel.writeInt(0)
            // respondedBy is the last field, so returning after its 0 flag leaves the reader with
            // nothing left to parse.
            return
        }
        parcel.writeInt(1)
        respondedBy.writeToParcel(parcel, flags)
    }
}
