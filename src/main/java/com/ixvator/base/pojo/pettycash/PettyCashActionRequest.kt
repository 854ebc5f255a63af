/*
 * Describes a petty cash action request whose fields Gson maps to snake_case JSON keys and which
 * can travel in an Android Parcel. writeToParcel emits the fields in constructor order, and
 * createFromParcel rebuilds them by position in exactly that order, so any field change must
 * update both sides.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PettyCashActionRequest(
    @SerializedName("action") val action: String? = null,
    @SerializedName("admin_api") val adminApi: Boolean = false,
    @SerializedName("approved_amount") val approvedAmount: Int? = null,
    @SerializedName("employee_id") val employeeID: Int? = null,
    @SerializedName("id") val iD: Int? = null,
    @SerializedName("remark") val remark: String? = null,
    @SerializedName("requested_amount") val requestedAmount: Int? = null,
    @SerializedName("rule_id") val ruleID: Int? = null,
    @SerializedName("wf_id") val wfID: Int? = null
) : Parcelable {
    /**
     * ID and id have no backing field, so Gson does not serialize them, and both return iD. The
     * JvmName keeps ID's getter from colliding with the getID generated for iD.
     */
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(action)
            // adminApi is non-nullable, so it is written as 1 or 0 with no flag and read back as
            // true for any non-zero int.
            writeInt(if (adminApi) 1 else 0)
            // each nullable number is preceded by a presence flag
            if (approvedAmount == null) writeInt(0) else { writeInt(1); writeInt(approvedAmount) }
            if (employeeID == null) writeInt(0) else { writeInt(1); writeInt(employeeID) }
            if (iD == null) writeInt(0) else { writeInt(1); writeInt(iD) }
            writeString(remark)
            if (requestedAmount == null) writeInt(0) else { writeInt(1); writeInt(requestedAmount) }
            if (ruleID == null) writeInt(0) else { writeInt(1); writeInt(ruleID) }
            if (wfID == null) writeInt(0) else { writeInt(1); writeInt(wfID) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PettyCashActionRequest> {
        override fun createFromParcel(parcel: Parcel): PettyCashActionRequest {
            // Arguments are positional. With approvedAmount 500 and employeeID null, the parcel
            // holds 1, 500, 0, so the next flag read gives null for employeeID.
            return PettyCashActionRequest(
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PettyCashActionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
