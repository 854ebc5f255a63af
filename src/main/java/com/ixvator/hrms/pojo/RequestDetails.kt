/*
 * Holds a request record that Gson fills from the JSON keys in each @SerializedName, and lets it
 * travel through an Android Parcel. writeToParcel writes the fields in declaration order, and the
 * private Parcel constructor reads them back in that same order, so the two must always be edited
 * together. Each nullable non-String field is written as an int flag, 0 for null or 1 followed by
 * the value. Strings carry their own null through writeString and readString. Lists write a flag,
 * then a size, then their items.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor and keys missing
 * from the JSON stay null; newApprovalMatrix is the only var, so it alone can be replaced after
 * construction.
 */
data class RequestDetails(@SerializedName("km_org_leave_type") val kmOrgLeaveType: KmOrgLeaveType?= null,
                          @SerializedName("new_attendance") val newAttendance: List<NewAttendanceItem?>?= null,
                          @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int?= null,
                          @SerializedName("km_employee_details") val kmEmployeeDetails: KmEmployeeDetails?= null,
                          @SerializedName("REQUEST_FOR") val rEQUESTFOR: Int?= null,
                          @SerializedName("REQUEST_STATUS") val rEQUESTSTATUS: Int?= null,
                          @SerializedName("SANDWICH_COUNT") val sANDWICHCOUNT: String?= null,
                          @SerializedName("apply_date") val applyDate: String?= null,
                          @SerializedName("REQUEST_COUNT") val rEQUESTCOUNT: Double?= null,
                          @SerializedName("CREATED_ON") val cREATEDON: String?= null,
                          @SerializedName("km_workflow_trigger_type") val kmWorkflowTriggerType: KmWorkflowTriggerType?= null,
                          @SerializedName("ID") val iD: Int?= null,
                          @SerializedName("SANDWICH_APPLICABLE") val sANDWICHAPPLICABLE: Int?= null,
                          @SerializedName("REASON") val rEASON: String?= null,
                          @SerializedName("new_approval_matrix") var newApprovalMatrix: List<NewApprovalMatrix>?= null,
                          @SerializedName("SANDWICH_DEDUCTION") val sANDWICHDEDUCTION: String?= null) : Parcelable {
    // Kotlin evaluates the arguments left to right, so each chained read consumes exactly the
    // bytes that the matching write in writeToParcel produced.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let { if(it == 0) null else KmOrgLeaveType.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let {
            // For example, the stream 1, 2, 1, <item>, 0 rebuilds a two-element list whose second
            // entry is null.
            if(it == 0) null else ArrayList<NewAttendanceItem?>().apply {
                for (i in 0 until parcel.readInt()) {
                    // Each element has its own null flag, so a null entry is kept in place and
                    // positions are preserved.
                    add(parcel.readInt().let { j -> if(j == 0) null else NewAttendanceItem.CREATOR.createFromParcel(parcel) })
                }
            }
        },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            // The 0 or 1 flag comes before the double so that a null count can be told apart from
            // 0.0.
            if(it == 0) null else parcel.readDouble()
        },
        parcel.readString(),
        parcel.readInt().let { if(it == 0) null else KmWorkflowTriggerType.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if(it == 0) null else parcel.readInt()  },
        parcel.readInt().let { if(it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let {
            // Approval-matrix elements carry no per-element flag, which matches the non-null
            // element type of the list.
            if(it == 0) null else ArrayList<NewApprovalMatrix>().apply {
                for (i in 0 until parcel.readInt()) {
                    add(NewApprovalMatrix.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readString()
    ) {
    }

    // The nested Parcelable writes receive the same flags, so any flags set by the caller reach
    // the child objects.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            kmOrgLeaveType.let { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }}
            // The list [a, null] is written as 1, 2, 1, then a's own fields, then 0.
            newAttendance.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { itt ->
                    if(itt == null) writeInt(0) else {
                        writeInt(1)
                        itt.writeToParcel(this, flags)
                    }
                }
            }}
            eMPLOYEEID.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it)
            }}
            kmEmployeeDetails.let { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }}
            rEQUESTFOR.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it)
            }}
            rEQUESTSTATUS.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it)
            }}
            // No presence flag is written here because writeString already encodes a null string.
            writeString(sANDWICHCOUNT)
            writeString(applyDate)
            rEQUESTCOUNT.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeDouble(it)
            }}
            writeString(cREATEDON)
            kmWorkflowTriggerType.let { if (it == null) writeInt(0) else {
                writeInt(1)
                it.writeToParcel(this, flags)
            }}
            iD.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            sANDWICHAPPLICABLE.let {
                if (it == null) writeInt(0)
                else {
                    writeInt(1)
                    writeInt(it)
                }
            }
            writeString(rEASON)
            newApprovalMatrix.let { if (it == null) writeInt(0) else {
                writeInt(1)
                writeInt(it.size)
                it.forEach { itt ->
                    itt.writeToParcel(this, flags)
                }
            }}
            writeString(sANDWICHDEDUCTION)
        }
    }

    // Returning 0 declares that the parcel holds no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
    // to unparcel it.
    companion object CREATOR : Parcelable.Creator<RequestDetails> {
        override fun createFromParcel(parcel: Parcel): RequestDetails {
            return RequestDetails(parcel)
        }

        /**
         * The array starts with every slot null, and the caller fills it.
         */
        override fun newArray(size: Int): Array<RequestDetails?> {
            return arrayOfNulls(size)
        }
    }
}
