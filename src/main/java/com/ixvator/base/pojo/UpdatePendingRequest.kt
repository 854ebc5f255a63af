/*
 * Carries the fields of one update to a pending request, mapped to JSON keys through Gson's
 * @SerializedName and passed between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel form one wire format: each field is written and read back in the same
 * fixed order, so adding, removing or reordering a field must be done in both places at once.
 * Equality, hashing and the log text are hand-written. Equality and hashing cover fifteen of the
 * seventeen properties, and the log text shows seven.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * As a data class it still gets generated copy and componentN functions over all seventeen
 * constructor properties, but the hand-written equals, hashCode and toString below replace the
 * generated ones.
 */
data class UpdatePendingRequest(
    @SerializedName("request_id")
    val requestId: Int?=null,
    @SerializedName("request_status")
    val requestStatus: Int?=null,
    @SerializedName("apporve_attendance")
    val approveAttendance: String? ="",
    @SerializedName("reject_attendance")
    val rejectAttendance: String? ="",
    @SerializedName("remarks")
    var remarks: String?="",
    @SerializedName("HIREABLE_STATUS")
    var hireableStatus: Int?=null,
    @SerializedName("LAST_WORKING_DATE")
    var lastWorkingDate : String? ="",
    @SerializedName("category")
    var category : Int? = null,
    @SerializedName("approved_hours")
    var approved_hours : String? ="",
    @SerializedName("remarks_activity_log")
    var remarksActivityLog: String? = null,
    @SerializedName("selected_date_ids")
    var selectedDateIds: String? = null,
    @SerializedName("task_id")
    var taskId: Int? = null,
    @SerializedName("is_advance_request")
    var isAdvanceRequest: Int? = null,
    @SerializedName("requested_amount")
    var requestedAmount: String? = null,
    @SerializedName("leave_from_date")
    var leave_From_Date: String? = null,
    @SerializedName("leave_to_date")
    var leave_To_Date: String? = null,
    @SerializedName("co_off_expiry_date")
    var coOffExpiryDate: String? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UpdatePendingRequest> {
            // Nullable ints are stored as a presence flag followed by the value
            override fun createFromParcel(parcel: Parcel): UpdatePendingRequest {
                // Reads fields in exactly the order writeToParcel wrote them. For each flagged int
                // the flag is read first and the value only when the flag is non-zero: a null
                // requestId written as 0 consumes one int, while 7 written as 1, 7 consumes two,
                // so later reads stay aligned.
                return UpdatePendingRequest(
                    requestId = if (parcel.readInt() == 0) null else parcel.readInt(),
                    requestStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                    approveAttendance = parcel.readString(),
                    rejectAttendance = parcel.readString(),
                    remarks = parcel.readString(),
                    hireableStatus = if (parcel.readInt() == 0) null else parcel.readInt(),
                    lastWorkingDate = parcel.readString(),
                    category = if (parcel.readInt() == 0) null else parcel.readInt(),
                    approved_hours = parcel.readString(),
                    remarksActivityLog = parcel.readString(),
                    selectedDateIds = parcel.readString(),
                    taskId = parcel.readValue(Int::class.java.classLoader) as Int?,
                    isAdvanceRequest = parcel.readValue(Int::class.java.classLoader) as Int?,
                    requestedAmount = parcel.readString(),
                    leave_From_Date = parcel.readString(),
                    leave_To_Date = parcel.readString(),
                    coOffExpiryDate = parcel.readString()
                )
            }

            // Returns an array of the requested size with every slot null, as the
            // Parcelable.Creator contract allows.
            override fun newArray(size: Int): Array<UpdatePendingRequest?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The write order here is the contract that createFromParcel reads by; the flags parameter is
     * not used.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestId)
        }
        if (requestStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestStatus)
        }
        parcel.writeString(approveAttendance)
        parcel.writeString(rejectAttendance)
        parcel.writeString(remarks)
        // Copying the var into a local lets Kotlin smart-cast it to Int after the null check;
        // requestId and requestStatus above are vals, so they need no copy.
        val hireableStatus = this.hireableStatus
        if (hireableStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(hireableStatus)
        }
        parcel.writeString(lastWorkingDate)
        val category = this.category
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category)
        }
        parcel.writeString(approved_hours)
        parcel.writeString(remarksActivityLog)
        parcel.writeString(selectedDateIds)
        // writeValue records a type tag with the value, so these two fields handle null without
        // the separate 0/1 flag used for the other ints.
        parcel.writeValue(taskId)
        parcel.writeValue(isAdvanceRequest)
        parcel.writeString(requestedAmount)
        parcel.writeString(leave_From_Date)
        parcel.writeString(leave_To_Date)
        parcel.writeString(coOffExpiryDate)
    }

    /**
     * 0 means the parcel content holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
    /**
     * Lists only seven fields: the two ids and status, the attendance strings, remarks,
     * lastWorkingDate and hireableStatus. The other fields, including category and the leave
     * dates, do not appear in logs.
     */
    override fun toString(): String {
        return "UpdatePendingRequest(requestId=$requestId, requestStatus=$requestStatus, approveAttendance=$approveAttendance, rejectAttendance=$rejectAttendance, remarks=$remarks, lastWorkingDate = $lastWorkingDate, hireableStatus = $hireableStatus)"
    }
    /**
     * Compares fifteen fields, so a null string and "" are unequal even though both are allowed
     * defaults.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdatePendingRequest) return false

        // remarksActivityLog and selectedDateIds are not compared, so two objects that differ only
        // in those fields are equal and, through hashCode, hash alike.
        if (requestId != other.requestId) return false
        if (requestStatus != other.requestStatus) return false
        if (approveAttendance != other.approveAttendance) return false
        if (rejectAttendance != other.rejectAttendance) return false
        if (remarks != other.remarks) return false
        if (hireableStatus != other.hireableStatus) return false
        if (lastWorkingDate != other.lastWorkingDate) return false
        if (category != other.category) return false
        if (approved_hours != other.approved_hours) return false
        if (taskId != other.taskId) return false
        if (isAdvanceRequest != other.isAdvanceRequest) return false
        if (requestedAmount != other.requestedAmount) return false
        if (leave_From_Date != other.leave_From_Date) return false
        if (leave_To_Date != other.leave_To_Date) return false
        if (coOffExpiryDate != other.coOffExpiryDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same fifteen fields as equals, so equal objects hash alike. A null Int adds
        // 0, the same as a real 0. Mutable fields are included, so changing one after the object
        // is placed in a hash set or map leaves the entry under its old hash.
        var result = requestId ?: 0
        result = 31 * result + (requestStatus ?: 0)
        result = 31 * result + (approveAttendance?.hashCode() ?: 0)
        result = 31 * result + (rejectAttendance?.hashCode() ?: 0)
        result = 31 * result + (remarks?.hashCode() ?: 0)
        result = 31 * result + (hireableStatus ?: 0)
        result = 31 * result + (lastWorkingDate?.hashCode() ?: 0)
        result = 31 * result + (category ?: 0)
        result = 31 * result + (approved_hours?.hashCode() ?: 0)
        result = 31 * result + (taskId ?: 0)
        result = 31 * result + (isAdvanceRequest ?: 0)
        result = 31 * result + (requestedAmount?.hashCode() ?: 0)
        result = 31 * result + (leave_From_Date?.hashCode() ?: 0)
        result = 31 * result + (leave_To_Date?.hashCode() ?: 0)
        result = 31 * result + (coOffExpiryDate?.hashCode() ?: 0)
        return result
    }
}
