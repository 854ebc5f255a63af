/*
 * Holds creator details that Gson parses from upper-case JSON keys, and lets them pass through
 * Android Parcels. writeToParcel and CREATOR.createFromParcel must handle the fields in the same
 * order: mobile number, nested EmpDetails, user id, last name, first name.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Createdby(

    @SerializedName("MOBILE_NO")
    val mOBILENO: String? = null,

    @SerializedName("emp_details")
    val empDetails: EmpDetails? = null,

    @SerializedName("USER_ID")
    val uSERID: Int? = null,

    @SerializedName("LAST_NAME")
    val lASTNAME: String? = null,

    @SerializedName("FIRST_NAME")
    val fIRSTNAME: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(mOBILENO)
            // Nullable non-string values get a 0/1 presence flag first, so the reader can tell
            // null from a real value.
            if (empDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                empDetails.writeToParcel(this, flags)
            }
            // For example, uSERID 42 writes 1 then 42, while null writes only 0.
            if (uSERID == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(uSERID)
            }
            writeString(lASTNAME)
            writeString(fIRSTNAME)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Createdby> {
        override fun createFromParcel(parcel: Parcel): Createdby {
            return parcel.run {
                Createdby(
                    readString(),
                    if (readInt() == 0) null else EmpDetails.CREATOR.createFromParcel(this),
                    if (readInt() == 0) null else readInt(),
                    readString(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<Createdby?> {
            return arrayOfNulls(size)
        }
    }
}
