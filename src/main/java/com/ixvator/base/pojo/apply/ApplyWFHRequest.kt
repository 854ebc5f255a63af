/*
 * Carries a work-from-home application through Gson and Android parcels. It holds an employee id
 * and four string lists keyed from_date, is_half_day, reason and to_date. writeToParcel and
 * Creator.createFromParcel share one fixed field order, so a change to either must be mirrored in
 * the other. The upper-case aliases read and write the same backing fields. file and fileName sit
 * outside both the constructor and the parcel.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class ApplyWFHRequest(
    @SerializedName("employee_id")
    var eMPLOYEEID: Int? = null,
    @SerializedName("from_date")
    var fROMDATE: MutableList<String> = mutableListOf(),
    @SerializedName("is_half_day")
    var iSHALFDAY: MutableList<String> = mutableListOf(),
    @SerializedName("reason")
    var rEASON: MutableList<String> = mutableListOf(),
    @SerializedName("to_date")
    var tODATE: MutableList<String> = mutableListOf(),
) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getFROMDATEAlias") @set:JvmName("setFROMDATEAlias") var FROMDATE: MutableList<String>
        get() = fROMDATE
        set(value) { fROMDATE = value }
    /**
     * Each alias would compile to the same JVM getter and setter names as its lower-case twin, so
     * the JvmName annotations rename them to avoid the clash.
     */
    @get:JvmName("getTODATEAlias") @set:JvmName("setTODATEAlias") var TODATE: MutableList<String>
        get() = tODATE
        set(value) { tODATE = value }
    @get:JvmName("getISHALFDAYAlias") @set:JvmName("setISHALFDAYAlias") var ISHALFDAY: MutableList<String>
        get() = iSHALFDAY
        set(value) { iSHALFDAY = value }
    @get:JvmName("getREASONAlias") @set:JvmName("setREASONAlias") var REASON: MutableList<String>
        get() = rEASON
        set(value) { rEASON = value }
    @get:JvmName("getEMPLOYEEIDAlias") @set:JvmName("setEMPLOYEEIDAlias") var EMPLOYEEID: Int?
        get() = eMPLOYEEID
        set(value) { eMPLOYEEID = value }
    /**
     * These are declared in the body, so they stay out of equals, hashCode, copy and toString.
     * writeToParcel does not write them, so they are null after unparcelling.
     */
    var file: File? = null
    var fileName: String? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value, or a single 0 when absent
        val employeeId = eMPLOYEEID
        // Example: an id of 42 writes 1 then 42, while null writes only 0. The reader reads the
        // second int only after a non-zero flag.
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        // The lists are non-null, so each is written with a real size, and the !! on
        // createStringArrayList in Creator holds.
        parcel.writeStringList(fROMDATE)
        parcel.writeStringList(iSHALFDAY)
        parcel.writeStringList(rEASON)
        parcel.writeStringList(tODATE)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ApplyWFHRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyWFHRequest {
            return ApplyWFHRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!,
                parcel.createStringArrayList()!!
            )
        }

        override fun newArray(size: Int): Array<ApplyWFHRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApplyWFHRequest> = Creator()
    }
}
