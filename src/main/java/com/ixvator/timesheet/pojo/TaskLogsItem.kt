package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class TaskLogsItem(
    @SerializedName("ALL_DETAILS") val aLLDETAILS: String? = null,
    @SerializedName("START_TIME") val sTARTTIME: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: String? = null,
    @SerializedName("DUE_DATE") val dUEDATE: String? = null,
    @SerializedName("TASK_NAME") val tASKNAME: String? = null,
    @SerializedName("logstatus") val logstatus: String? = null,
    @SerializedName("EST_TIME") val eSTTIME: String? = null,
    @SerializedName("REMARKS") val rEMARKS: String? = null,
    @SerializedName("PROJECT_NAME") val pROJECTNAME: String? = null,
    @SerializedName("JOB_NAME") val jOBNAME: Int? = null,
    @SerializedName("PARENT_ID") val pARENTID: Int? = null,
    @SerializedName("SUBMITTED_TIME") val sUBMITTEDTIME: String? = null,
    @SerializedName("DATE") val dATE: String? = null,
    @SerializedName("END_TIME") val eNDTIME: String? = null,
    @SerializedName("TIME_SPEND") val tIMESPEND: String? = null,
    @SerializedName("CLIENT_ID") val cLIENTID: String? = null,
    @SerializedName("ASSIGNEE") val aSSIGNEE: String? = null,
    @SerializedName("IS_MAPPED") val iSMAPPED: String? = null,
    @SerializedName("TASK_CODE") val tASKCODE: String? = null,
    @SerializedName("APPROVER_REMARKS") val aPPROVERREMARKS: String? = null,
    @SerializedName("PROJECT_ID") val pROJECTID: Int? = null
) : Parcelable {

    /**
     * Declared outside the primary constructor, so it is not part of equals, hashCode, toString or
     * copy, and writeToParcel never writes it. A parcelled copy always has logId null.
     */
    var logId : String? =null

    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    /**
     * The write order must match the read order in the Parcel constructor exactly. Moving or
     * adding a field on only one side shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(aLLDETAILS)
        parcel.writeString(sTARTTIME)
        parcel.writeString(eMPLOYEEID)
        parcel.writeString(dUEDATE)
        parcel.writeString(tASKNAME)
        parcel.writeString(logstatus)
        parcel.writeString(eSTTIME)
        parcel.writeString(rEMARKS)
        parcel.writeString(pROJECTNAME)
        // A null Int writes only the 0 flag. A value writes the 1 flag and then the value, so 42
        // becomes 1, 42. The reader takes the second int only after a non-zero flag.
        if (jOBNAME == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jOBNAME)
        }
        if (pARENTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pARENTID)
        }
        parcel.writeString(sUBMITTEDTIME)
        parcel.writeString(dATE)
        parcel.writeString(eNDTIME)
        parcel.writeString(tIMESPEND)
        parcel.writeString(cLIENTID)
        parcel.writeString(aSSIGNEE)
        parcel.writeString(iSMAPPED)
        parcel.writeString(tASKCODE)
        parcel.writeString(aPPROVERREMARKS)
        if (pROJECTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pROJECTID)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR lets Android find the required static CREATOR field by
     * reflection when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<TaskLogsItem> {
        override fun createFromParcel(parcel: Parcel): TaskLogsItem {
            return TaskLogsItem(parcel)
        }

        /**
         * The array holds nulls until Android fills it with items.
         */
        override fun newArray(size: Int): Array<TaskLogsItem?> {
            return arrayOfNulls(size)
        }
    }
}
