/*
 * Holds one request record, keyed by the JSON names in its SerializedName annotations, and copies
 * it into and out of an Android Parcel. writeToParcel emits every property in constructor order:
 * nullable Ints and nested objects behind a presence flag, Strings directly, and lists as a count
 * followed by their elements. CREATOR.createFromParcel reads the same sequence back positionally
 * into the constructor. The two methods share no state but the byte order itself, so any property
 * added, removed or reordered must change in the constructor, writeToParcel and createFromParcel
 * together. Extra read-only properties expose some fields under alternate spellings.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocsItem(

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("IS_DELETED")
	val iSDELETED: Int? = null,

	@field:SerializedName("EMPLOYEE_ID")
	val eMPLOYEEID: Int? = null,

	@field:SerializedName("CURRENT_STAGE")
	val cURRENTSTAGE: Int? = null,

	@field:SerializedName("AP_STATUS")
	val aPSTATUS: Int? = null,

	@field:SerializedName("apply_date")
	val applyDate: String? = null,

	@field:SerializedName("REQUEST_COUNT")
	val rEQUESTCOUNT: Int? = null,

	@field:SerializedName("ID")
	val iD: Int? = null,

	@field:SerializedName("REASON")
	val rEASON: String? = null,

	@field:SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@field:SerializedName("DEVICE_TYPE")
	val dEVICETYPE: Int? = null,

	@field:SerializedName("CONNECTED_COMPOFF_ID")
	val cONNECTEDCOMPOFFID: Int? = null,

	@field:SerializedName("WORK_FLOW_ID")
	val wORKFLOWID: Int? = null,

	@field:SerializedName("REQUEST_FOR")
	val rEQUESTFOR: Int? = null,

	@field:SerializedName("LAST_APPROVED_BY")
	val lASTAPPROVEDBY: Int? = null,

	@field:SerializedName("LAST_APPROVER_REMARKS")
	val lASTAPPROVERREMARKS: String? = null,

	@field:SerializedName("CONNECTED_ID")
	val cONNECTEDID: Int? = null,

	@field:SerializedName("IS_FORM_ONLY")
	val iSFORMONLY: Int? = null,

	@field:SerializedName("UPDATED_BY")
	val uPDATEDBY: Int? = null,

	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,

	@field:SerializedName("traveldeskRequestItems")
	val traveldeskRequestItems: List<TraveldeskRequestItemsItem> = ArrayList(),

	@field:SerializedName("km_workflow_trigger_type")
	val kmWorkflowTriggerType: KmWorkflowTriggerType? = null,

	@field:SerializedName("IS_PROCESSED")
	val iSPROCESSED: Int? = null,

	@field:SerializedName("REQUESTED_AMOUNT")
	val rEQUESTEDAMOUNT: Int? = null,

	@field:SerializedName("IS_BILLABLE")
	val iSBILLABLE: Int? = null,

	@field:SerializedName("km_employee_details")
	val kmEmployeeDetails: KmEmployeeDetails? = null,

	@field:SerializedName("UPDATED_ON")
	val uPDATEDON: String? = null,

	@field:SerializedName("LAST_STATUS")
	val lASTSTATUS: Int? = null,

	@field:SerializedName("PROJECT_ID")
	val pROJECTID: Int? = null,

	@field:SerializedName("EXTRA_REQUEST_DETAILS")
	val eXTRAREQUESTDETAILS: String? = null,

	@field:SerializedName("COMPOFF_TYPE")
	val cOMPOFFTYPE: Int? = null,

	@field:SerializedName("last_approver")
	val lastApprover: LastApprover? = null,

	@field:SerializedName("REQUEST_STATUS")
	val rEQUESTSTATUS: Int? = null,

	@field:SerializedName("TITLE")
	val tITLE: String? = null,

	@field:SerializedName("WORKFLOW_COMPLETED")
	val wORKFLOWCOMPLETED: Int? = null,

	@field:SerializedName("SANDWICH_APPLICABLE")
	val sANDWICHAPPLICABLE: Int? = null,

	@field:SerializedName("APPROVED_AMOUNT")
	val aPPROVEDAMOUNT: Int? = null,

	@field:SerializedName("traveldeskRequest")
	val traveldeskRequest: TraveldeskRequest? = null,

	@field:SerializedName("new_approval_matrix")
	val newApprovalMatrix: List<NewApprovalMatrixItem> = ArrayList()
) : Parcelable {
    // Each alias returns the matching constructor property unchanged. JvmName is needed because a
    // Kotlin getter is named get plus the property name with its first letter capitalised. tITLE
    // already compiles to getTITLE, so a TITLE property would produce the same JVM signature and
    // fail to compile; the trailing underscore keeps the two apart.
    @get:JvmName("getTITLE_") val TITLE: String? get() = tITLE
    @get:JvmName("getISDELETED_") val ISDELETED: Int? get() = iSDELETED
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    // Lowercase aliases such as employeeid, id and reason read the same backing value as their
    // uppercase twins, so both spellings always agree. For example, a record with iD = 7 reports 7
    // from iD, ID and id.
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getREASON_") val REASON: String? get() = rEASON
    @get:JvmName("getreason_") val reason: String? get() = rEASON
    @get:JvmName("getCREATEDBY_") val CREATEDBY: Int? get() = cREATEDBY
    @get:JvmName("getREQUESTFOR_") val REQUESTFOR: Int? get() = rEQUESTFOR
    @get:JvmName("getrequestfor_") val requestfor: Int? get() = rEQUESTFOR
    @get:JvmName("getCONNECTEDID_") val CONNECTEDID: Int? get() = cONNECTEDID
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getREQUESTEDAMOUNT_") val REQUESTEDAMOUNT: Int? get() = rEQUESTEDAMOUNT
    @get:JvmName("getEXTRAREQUESTDETAILS_") val EXTRAREQUESTDETAILS: String? get() = eXTRAREQUESTDETAILS
    @get:JvmName("getextrarequestdetails_") val extrarequestdetails: String? get() = eXTRAREQUESTDETAILS
    @get:JvmName("getREQUESTSTATUS_") val REQUESTSTATUS: Int? get() = rEQUESTSTATUS
    @get:JvmName("getrequeststatus_") val requeststatus: Int? get() = rEQUESTSTATUS
    @get:JvmName("getAPPROVEDAMOUNT_") val APPROVEDAMOUNT: Int? get() = aPPROVEDAMOUNT

    // Nullable values are preceded by a presence flag (0 = null, 1 = value follows).
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Trace for one flagged field: oRGID = 15 writes the ints 1 then 15, while oRGID = null
        // writes only 0. The reader therefore consumes one or two ints depending on the flag,
        // which is why no field can be skipped or moved without shifting every later read.
        if (oRGID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID)
        }
        if (iSDELETED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSDELETED)
        }
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        if (cURRENTSTAGE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cURRENTSTAGE)
        }
        if (aPSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aPSTATUS)
        }
        // Strings need no separate flag because Parcel.writeString records null itself and
        // readString returns it. applyDate, rEASON, cREATEDON and the other String fields
        // therefore take a single entry each.
        parcel.writeString(applyDate)
        if (rEQUESTCOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTCOUNT)
        }
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(rEASON)
        if (cREATEDBY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cREATEDBY)
        }
        if (dEVICETYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dEVICETYPE)
        }
        if (cONNECTEDCOMPOFFID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cONNECTEDCOMPOFFID)
        }
        if (wORKFLOWID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wORKFLOWID)
        }
        if (rEQUESTFOR == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTFOR)
        }
        if (lASTAPPROVEDBY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lASTAPPROVEDBY)
        }
        parcel.writeString(lASTAPPROVERREMARKS)
        if (cONNECTEDID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cONNECTEDID)
        }
        if (iSFORMONLY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSFORMONLY)
        }
        if (uPDATEDBY == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uPDATEDBY)
        }
        parcel.writeString(cREATEDON)
        // Lists are non-nullable, so they are written as a count followed by each element's own
        // writeToParcel output, with no presence flag; an empty list writes just 0. The count must
        // come first so the reader knows how many element blocks to consume.
        parcel.writeInt(traveldeskRequestItems.size)
        for (item in traveldeskRequestItems) {
            item.writeToParcel(parcel, flags)
        }
        // Nested objects reuse the flag scheme but delegate their body to their own writeToParcel.
        // This record's layout is therefore only readable if each nested CREATOR reads back
        // exactly what its writeToParcel wrote.
        if (kmWorkflowTriggerType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmWorkflowTriggerType.writeToParcel(parcel, flags)
        }
        if (iSPROCESSED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSPROCESSED)
        }
        if (rEQUESTEDAMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTEDAMOUNT)
        }
        if (iSBILLABLE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iSBILLABLE)
        }
        if (kmEmployeeDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            kmEmployeeDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(uPDATEDON)
        if (lASTSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(lASTSTATUS)
        }
        if (pROJECTID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pROJECTID)
        }
        parcel.writeString(eXTRAREQUESTDETAILS)
        if (cOMPOFFTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cOMPOFFTYPE)
        }
        if (lastApprover == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            lastApprover.writeToParcel(parcel, flags)
        }
        if (rEQUESTSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTSTATUS)
        }
        parcel.writeString(tITLE)
        if (wORKFLOWCOMPLETED == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wORKFLOWCOMPLETED)
        }
        if (sANDWICHAPPLICABLE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sANDWICHAPPLICABLE)
        }
        if (aPPROVEDAMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aPPROVEDAMOUNT)
        }
        if (traveldeskRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            traveldeskRequest.writeToParcel(parcel, flags)
        }
        // newApprovalMatrix is the last entry, so createFromParcel must also end on this list for
        // its final repeat to read this count.
        parcel.writeInt(newApprovalMatrix.size)
        for (item in newApprovalMatrix) {
            item.writeToParcel(parcel, flags)
        }
    }

    // Returns 0, declaring no special contents such as file descriptors in the flattened form.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the companion compiles to a static field of that name on DocsItem, which is
    // the field Android looks up when it unparcels this type.
    companion object CREATOR : Parcelable.Creator<DocsItem> {
        override fun createFromParcel(parcel: Parcel): DocsItem {
            // Arguments are positional and each readInt or readString call advances the parcel, so
            // evaluation runs left to right in the exact order of writeToParcel. In the flag
            // checks, a read of 0 yields null and the if never evaluates the second readInt, so no
            // value is consumed. A read of 1 makes the next int the value.
            return DocsItem(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                ArrayList<TraveldeskRequestItemsItem>().apply {
                    // repeat runs as many times as the stored count, and each createFromParcel
                    // call consumes one element block. With a count of 2 it reads two items; with
                    // 0 it leaves a fresh empty ArrayList.
                    repeat(parcel.readInt()) { add(TraveldeskRequestItemsItem.CREATOR.createFromParcel(parcel)) }
                },
                if (parcel.readInt() == 0) null else KmWorkflowTriggerType.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else LastApprover.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else TraveldeskRequest.CREATOR.createFromParcel(parcel),
                ArrayList<NewApprovalMatrixItem>().apply {
                    // Mirrors the newApprovalMatrix write: count first, then one element block per
                    // pass, producing an ArrayList even when the count is 0.
                    repeat(parcel.readInt()) { add(NewApprovalMatrixItem.CREATOR.createFromParcel(parcel)) }
                })
        }

        /**
         * Allocates an array of the requested size filled with nulls, as Parcelable.Creator
         * requires for reading arrays of this type.
         */
        override fun newArray(size: Int): Array<DocsItem?> {
            return arrayOfNulls(size)
        }
    }
}
