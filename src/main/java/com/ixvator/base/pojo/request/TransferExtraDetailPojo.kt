/*
 * Holds the extra details of an employee transfer request: Gson fills the fields from the JSON
 * keys in the SerializedName annotations, and the object travels between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order. Each nullable Int becomes a
 * 0/1 presence flag followed by its value, strings are written directly, and the nested
 * ProbationEmp gets a flag plus its own data. The private Parcel constructor reads the fields back
 * in that same order, and CREATOR hands that constructor to the framework. The upper- and
 * lower-case properties in the body are aliases over the same three vars.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * hIREABLESTATUS has no SerializedName, so unless Gson is configured otherwise it maps to a JSON
 * key spelled exactly like the field name.
 */
data class TransferExtraDetailPojo(

    @field:SerializedName("fnf_completed")
    val fnfCompleted: Int? = null,

    @field:SerializedName("reason")
    val reason: String? = null,

    @field:SerializedName("new_rm")
    val newRm: Int? = null,

    @field:SerializedName("old_employe_id")
    val oldEmployeId: Int? = null,

    var hIREABLESTATUS: Int? = null,

    @field:SerializedName("EXTRA_REQUEST_DETAILS")
    var eXTRAREQUESTDETAILS: String? = null,

    @field:SerializedName("probation_emp")
    var pROBATIONEMP: ProbationEmp? = null,

    @field:SerializedName("newdoj")
    val newdoj: String? = null,

    @field:SerializedName("leave_transfer")
    val leaveTransfer: Int? = null,

    @field:SerializedName("timelog_transfer")
    val timelogTransfer: Int? = null,

    @field:SerializedName("employee_code")
    val employeeCode: String? = null,

    @field:SerializedName("tem_resign_date")
    val temResignDate: String? = null,

    @field:SerializedName("reportee_rm_check")
    val reporteeRmCheck: Int? = null,

    @field:SerializedName("transfer_type")
    val transferType: Int? = null,

    @field:SerializedName("reportee_rm")
    val reporteeRm: String? = null,

    @field:SerializedName("COMPANY_ID")
    val cOMPANYID: Int? = null,

    @field:SerializedName("request_transfer")
    val requestTransfer: Int? = null
) : Parcelable {
    /**
     * The alias properties have no backing fields. Gson and the parcel code therefore ignore them,
     * and reading or writing any alias reads or writes the underlying var. The JvmName with a
     * trailing underscore keeps this getter from clashing with the getHIREABLESTATUS that the
     * constructor property already generates.
     */
    @get:JvmName("getHIREABLESTATUS_") @set:JvmName("setHIREABLESTATUS_") var HIREABLESTATUS: Int?
        get() = hIREABLESTATUS
        set(value) { hIREABLESTATUS = value }
    @get:JvmName("gethireablestatus_") @set:JvmName("sethireablestatus_") var hireablestatus: Int?
        get() = hIREABLESTATUS
        set(value) { hIREABLESTATUS = value }
    @get:JvmName("getEXTRAREQUESTDETAILS_") @set:JvmName("setEXTRAREQUESTDETAILS_") var EXTRAREQUESTDETAILS: String?
        get() = eXTRAREQUESTDETAILS
        set(value) { eXTRAREQUESTDETAILS = value }
    @get:JvmName("getextrarequestdetails_") @set:JvmName("setextrarequestdetails_") var extrarequestdetails: String?
        get() = eXTRAREQUESTDETAILS
        set(value) { eXTRAREQUESTDETAILS = value }
    @get:JvmName("getPROBATIONEMP_") @set:JvmName("setPROBATIONEMP_") var PROBATIONEMP: ProbationEmp?
        get() = pROBATIONEMP
        set(value) { pROBATIONEMP = value }
    /**
     * The reads must follow writeToParcel exactly. A flag of 0 gives null without reading a value.
     * For example, fnfCompleted = 5 is stored as 1, 5, while null is stored as 0 alone, so the
     * next read starts on reason. If any step drifts out of order, every later field shifts.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ProbationEmp.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Any new field must be written here and read in the constructor at the same position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fnfCompleted == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fnfCompleted)
        }
        dest.writeString(reason)
        if (newRm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(newRm)
        }
        if (oldEmployeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oldEmployeId)
        }
        if (hIREABLESTATUS == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The !! is needed because a mutable class property cannot be smart-cast after the
            // null check.
            dest.writeInt(hIREABLESTATUS!!)
        }
        dest.writeString(eXTRAREQUESTDETAILS)
        if (pROBATIONEMP == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // ProbationEmp writes its fields inline in this parcel. The constructor reads them
            // back through ProbationEmp.CREATOR at the matching point.
            pROBATIONEMP!!.writeToParcel(dest, flags)
        }
        dest.writeString(newdoj)
        if (leaveTransfer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(leaveTransfer)
        }
        if (timelogTransfer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timelogTransfer)
        }
        dest.writeString(employeeCode)
        dest.writeString(temResignDate)
        if (reporteeRmCheck == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reporteeRmCheck)
        }
        if (transferType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(transferType)
        }
        dest.writeString(reporteeRm)
        if (cOMPANYID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cOMPANYID)
        }
        if (requestTransfer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestTransfer)
        }
    }

    /**
     * Returning 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object{
        @JvmField
        val CREATOR = object : Parcelable.Creator<TransferExtraDetailPojo> {
            override fun createFromParcel(parcel: Parcel): TransferExtraDetailPojo {
                return TransferExtraDetailPojo(parcel)
            }

            // The returned array starts with every slot null.
            override fun newArray(size: Int): Array<TransferExtraDetailPojo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
