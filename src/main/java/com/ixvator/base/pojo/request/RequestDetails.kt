/*
 * Holds one request record as Gson reads it from the JSON keys named in the @SerializedName
 * annotations, and moves it between Android components as a Parcelable. writeToParcel writes every
 * constructor property in declaration order and then FROM_DATE and TO_DATE.
 * CREATOR.createFromParcel reads them back in exactly that order, so any field added, removed or
 * reordered must change in the constructor, the writer and the reader together. Nullable numbers
 * and nested objects travel as a 1 or 0 presence flag followed by the value only when present,
 * strings rely on writeString and readString to carry null, and lists travel as a count followed
 * by each element. The upper- and lower-case alias properties have no fields of their own and only
 * read or write the constructor properties.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Being a data class, its equals, hashCode, toString, copy and componentN functions use only the
 * constructor properties. So fROMDATE and tODATE below are ignored by equality and come back null
 * from copy(). The var properties (CONNECTED_ID, the approval matrices, remarks and the later
 * fields) can be changed after parsing, and writeToParcel sends whatever they hold at that moment.
 */
data class RequestDetails(

    @field:SerializedName("km_org_leave_type")
    val kmOrgLeaveType: KmOrgLeaveType? = null,

    @field:SerializedName("new_attendance")
    val newAttendance: List<NewAttendanceItem> = arrayListOf(),

    @field:SerializedName("EMPLOYEE_ID")
    val eMPLOYEEID: Int? = null,

    @field:SerializedName("km_employee_details")
    val kmEmployeeDetails: KmEmployeeDetails? = null,

    @field:SerializedName("REQUEST_FOR")
    val rEQUESTFOR: Int? = null,

    @field:SerializedName("REQUEST_STATUS")
    val rEQUESTSTATUS: Int? = null,

    @field:SerializedName("SANDWICH_COUNT")
    val sANDWICHCOUNT: String? = null,

    @field:SerializedName("apply_date")
    val applyDate: String? = null,

    @field:SerializedName("REQUEST_COUNT")
    val rEQUESTCOUNT: Double? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("COMPOFF_TYPE")
    val cOMPOFFTYPE: Int? = null,

    @field:SerializedName("UPDATED_ON")
    val uPDATEON: String? = null,

    @field:SerializedName("km_workflow_trigger_type")
    val kmWorkflowTriggerType: KmWorkflowTriggerType? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("CONNECTED_ID")
    var cONNECTEDID: Int? = null,

    @field:SerializedName("SANDWICH_APPLICABLE")
    val sANDWICHAPPLICABLE: Int? = null,

    @field:SerializedName("REASON")
    val rEASON: String? = null,

    @field:SerializedName("LAST_APPROVED_BY")
    val lastAppovedBy: Int? = null,

    @field:SerializedName("last_approver")
    val lastApprover: LastApprover? = null,

    @field:SerializedName("OVERTIME")
    val overTime: String? = null,

    @field:SerializedName("new_approval_matrix")
    var newApprovalMatrix: List<NewApprovalMatrix> = ArrayList(),

    @field:SerializedName("single_approval_matrix")
    var singleApprovalMatrix: NewApprovalMatrix? = null,

    @field:SerializedName("SANDWICH_DEDUCTION")
    val sANDWICHDEDUCTION: String? = null,

    @field:SerializedName("SECTION_SHARE")
    val sectionShare: String? = null,

    @field:SerializedName("IS_DELETED")
    val iSDELETED: Int? = null,

    @field:SerializedName("DELETED_BY")
    val dELETEDBY: String? = null,

    @field:SerializedName("LEAVE_TYPE_MASTER_ID")
    val lEAVETYPEMASTERID: Int? = null,

    @field:SerializedName("AP_STATUS")
    val aPSTATUS: Int? = null,

    @field:SerializedName("LAST_STATUS")
    val lASTSTATUS: Int? = null,

    @field:SerializedName("DELETED_AT")
    val dELETEDAT: String? = null,

    @field:SerializedName("IS_FORM_ONLY")
    val iSFORMONLY: Int? = null,

    @field:SerializedName("DOCUMENTS_REQUIRED")
    val dOCUMENTSREQUIRED: String? = null,

    @field:SerializedName("remarks")
    var remarks: String? = null,

    @field:SerializedName("LAST_WORKING_DATE")
    var lASTWORKINGDATE: String? = null,

    @field:SerializedName("HIREABLE_STATUS")
    var hIREABLESTATUS: Int? = null,

    @field:SerializedName("EXTRA_REQUEST_DETAILS")
    var eXTRAREQUESTDETAILS: String? = null,

    @field:SerializedName("probation_emp")
    var pROBATIONEMP: ProbationEmp? = null,

    @field:SerializedName("transfer_type_detail")
    var tRANSFERTYPEDETAIL: TransferDetail? = null,

    )  : Parcelable {
    // Each alias has no backing field, so Gson, which works on fields, neither fills nor emits it,
    // and the Parcel code never touches it. The JvmName is needed at least for the upper-case
    // aliases: EMPLOYEEID and eMPLOYEEID would both compile to getEMPLOYEEID and clash. Java
    // callers therefore see getEMPLOYEEID_ and getemployeeid_, while Kotlin callers use the
    // property names.
    @get:JvmName("getEMPLOYEEID_") val EMPLOYEEID: Int? get() = eMPLOYEEID
    @get:JvmName("getemployeeid_") val employeeid: Int? get() = eMPLOYEEID
    @get:JvmName("getREQUESTFOR_") val REQUESTFOR: Int? get() = rEQUESTFOR
    @get:JvmName("getrequestfor_") val requestfor: Int? get() = rEQUESTFOR
    @get:JvmName("getREQUESTSTATUS_") val REQUESTSTATUS: Int? get() = rEQUESTSTATUS
    @get:JvmName("getrequeststatus_") val requeststatus: Int? get() = rEQUESTSTATUS
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    // Reads uPDATEON, which Gson fills from the UPDATED_ON key; unlike its neighbours it has no
    // lower-case twin.
    @get:JvmName("getUPDATEON_") val UPDATEON: String? get() = uPDATEON
    @get:JvmName("getID_") val ID: Int? get() = iD
    /** First and last day a leave request covers, as "dd-MMM-yyyy HH:mm". */
    @SerializedName("FROM_DATE") var fROMDATE: String? = null
    // Both dates live in the class body rather than the constructor, so createFromParcel cannot
    // pass them as arguments and instead assigns them in an apply block after construction. Gson
    // still fills them because they have backing fields carrying @SerializedName.
    @SerializedName("TO_DATE") var tODATE: String? = null
    /** The workflow trigger (request type) id of this request. */
    @get:JvmName("getRTDID_") val RTDID: Int? get() = kmWorkflowTriggerType?.iD
    @get:JvmName("getid_") val id: Int? get() = iD
    // The setter writes straight into cONNECTEDID, so a value set through either name shows up in
    // equals, copy and the next writeToParcel.
    @get:JvmName("getCONNECTEDID_") @set:JvmName("setCONNECTEDID_") var CONNECTEDID: Int?
        get() = cONNECTEDID
        set(value) { cONNECTEDID = value }
    @get:JvmName("getREASON_") val REASON: String? get() = rEASON
    @get:JvmName("getreason_") val reason: String? get() = rEASON
    @get:JvmName("getISDELETED_") val ISDELETED: Int? get() = iSDELETED
    @get:JvmName("getDOCUMENTSREQUIRED_") val DOCUMENTSREQUIRED: String? get() = dOCUMENTSREQUIRED
    // LASTWORKINGDATE and lastworkingdate below are two names for the single lASTWORKINGDATE
    // field, so a write through one is seen through the other.
    @get:JvmName("getLASTWORKINGDATE_") @set:JvmName("setLASTWORKINGDATE_") var LASTWORKINGDATE: String?
        get() = lASTWORKINGDATE
        set(value) { lASTWORKINGDATE = value }
    @get:JvmName("getlastworkingdate_") @set:JvmName("setlastworkingdate_") var lastworkingdate: String?
        get() = lASTWORKINGDATE
        set(value) { lASTWORKINGDATE = value }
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
    // PROBATIONEMP has no lower-case twin; setting it to null makes writeToParcel emit only the 0
    // flag for it.
    @get:JvmName("getPROBATIONEMP_") @set:JvmName("setPROBATIONEMP_") var PROBATIONEMP: ProbationEmp?
        get() = pROBATIONEMP
        set(value) { pROBATIONEMP = value }
    // Android looks up a static field named CREATOR to rebuild the object, and @JvmField exposes
    // the property as that plain static field instead of behind a getter.
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RequestDetails> {
            // Kotlin evaluates constructor arguments left to right, so each read consumes the next
            // values in the order writeToParcel wrote them. For a nullable Int the pattern reads
            // the flag first: an iD written as 1 then 42 gives 42. A null iD, written as just 0,
            // gives null, and the reader moves straight on to the CONNECTED_ID flag. One
            // mismatched read shifts every later value.
            override fun createFromParcel(parcel: Parcel): RequestDetails {
                return RequestDetails(
                    if (parcel.readInt() == 0) null else KmOrgLeaveType.CREATOR.createFromParcel(
                        parcel
                    ), ArrayList<NewAttendanceItem>().apply {
                        // The element count comes first; a count of 0 leaves the list empty and
                        // reads nothing more for it.
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            // Each element is rebuilt by NewAttendanceItem's own CREATOR, which
                            // must read exactly what that class's writeToParcel wrote, since no
                            // type name is stored in the parcel.
                            add(NewAttendanceItem.CREATOR.createFromParcel(parcel))
                        }
                    }, if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readDouble(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else KmWorkflowTriggerType.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else LastApprover.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    ArrayList<NewApprovalMatrix>().apply {
                        val count = parcel.readInt()
                        for (i in 0 until count) {
                            // parcelableCreator finds the CREATOR of NewApprovalMatrix from its
                            // reified type; the same call below rebuilds the single matrix after
                            // its flag.
                            add(parcelableCreator<NewApprovalMatrix>().createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else parcelableCreator<NewApprovalMatrix>().createFromParcel(
                        parcel
                    ),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ProbationEmp.CREATOR.createFromParcel(
                        parcel
                    ),
                    if (parcel.readInt() == 0) null else TransferDetail.CREATOR.createFromParcel(
                        parcel
                    )
                ).apply {
                    // These two reads come after every constructor argument because writeToParcel
                    // writes the dates last, FROM before TO.
                    fROMDATE = parcel.readString()
                    tODATE = parcel.readString()
                }
            }

            override fun newArray(size: Int): Array<RequestDetails?> {
                // Returns an array of nulls of the requested size for the Parcelable framework to
                // fill.
                return arrayOfNulls(size)
            }
        }
    }

    // 0 marks that no special objects such as file descriptors are written.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the nested object's own data when it is present, or a lone 0 when it
        // is null. createFromParcel reads that flag to decide whether to call
        // KmOrgLeaveType.CREATOR.
        kmOrgLeaveType?.let { orgLeaveType ->
            parcel.writeInt(1)
            orgLeaveType.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // An empty list writes only the count 0, which the reader turns back into an empty list;
        // the property's type is non-nullable, so no presence flag precedes the count.
        parcel.writeInt(newAttendance.size)
        newAttendance.forEach { orgLeaveType ->
            orgLeaveType.writeToParcel(parcel, flags)
        }

        // A nullable Int takes two ints when present (1, then the value) and one int when null;
        // for example, EMPLOYEE_ID 7 becomes 1, 7.
        eMPLOYEEID?.let { employeeId ->
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        } ?: parcel.writeInt(0)
        kmEmployeeDetails?.let { orgLeaveType ->
            parcel.writeInt(1)
            orgLeaveType.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        rEQUESTFOR?.let { rEQUESTFOR ->
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTFOR)
        } ?: parcel.writeInt(0)
        rEQUESTSTATUS?.let { rEQUESTSTATUS ->
            parcel.writeInt(1)
            parcel.writeInt(rEQUESTSTATUS)
        } ?: parcel.writeInt(0)
        // Strings carry no flag: writeString records null on its own and readString returns it, so
        // a null SANDWICH_COUNT stays null.
        parcel.writeString(sANDWICHCOUNT)
        parcel.writeString(applyDate)
        // REQUEST_COUNT is the only Double, so after its flag it is written with writeDouble to
        // match the reader's readDouble.
        rEQUESTCOUNT?.let { rEQUESTCOUNT ->
            parcel.writeInt(1)
            parcel.writeDouble(rEQUESTCOUNT)
        } ?: parcel.writeInt(0)
        parcel.writeString(cREATEDON)
        cOMPOFFTYPE?.let { cOMPOFFTYPE ->
            parcel.writeInt(1)
            parcel.writeInt(cOMPOFFTYPE)
        } ?: parcel.writeInt(0)
        parcel.writeString(uPDATEON)
        kmWorkflowTriggerType?.let { kmWorkflowTriggerType ->
            parcel.writeInt(1)
            kmWorkflowTriggerType.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // iD goes after the trigger type and before CONNECTED_ID, matching the position of its
        // argument in createFromParcel.
        iD?.let { iD ->
            parcel.writeInt(1)
            parcel.writeInt(iD)
        } ?: parcel.writeInt(0)
        cONNECTEDID?.let { cONNECTEDID ->
            parcel.writeInt(1)
            parcel.writeInt(cONNECTEDID)
        } ?: parcel.writeInt(0)
        sANDWICHAPPLICABLE?.let { sANDWICHAPPLICABLE ->
            parcel.writeInt(1)
            parcel.writeInt(sANDWICHAPPLICABLE)
        } ?: parcel.writeInt(0)
        parcel.writeString(rEASON)
        lastAppovedBy?.let { lastAppovedBy ->
            parcel.writeInt(1)
            parcel.writeInt(lastAppovedBy)
        } ?: parcel.writeInt(0)
        lastApprover?.let { lastApprover ->
            parcel.writeInt(1)
            lastApprover.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(overTime)
        // Uses the same count-then-elements layout as newAttendance; each matrix writes itself and
        // parcelableCreator reads it back.
        parcel.writeInt(newApprovalMatrix.size)
        newApprovalMatrix.forEach { matrix ->
            matrix.writeToParcel(parcel, flags)
        }

        // singleApprovalMatrix is flagged separately from the list, so a request can carry a list,
        // a single matrix, both or neither.
        singleApprovalMatrix?.let { singleApprovalMatrix ->
            parcel.writeInt(1)
            singleApprovalMatrix.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(sANDWICHDEDUCTION)
        parcel.writeString(sectionShare)
        iSDELETED?.let { iSDELETED ->
            parcel.writeInt(1)
            parcel.writeInt(iSDELETED)
        } ?: parcel.writeInt(0)
        parcel.writeString(dELETEDBY)
        lEAVETYPEMASTERID?.let { lEAVETYPEMASTERID ->
            parcel.writeInt(1)
            parcel.writeInt(lEAVETYPEMASTERID)
        } ?: parcel.writeInt(0)
        aPSTATUS?.let { aPSTATUS ->
            parcel.writeInt(1)
            parcel.writeInt(aPSTATUS)
        } ?: parcel.writeInt(0)
        lASTSTATUS?.let { lASTSTATUS ->
            parcel.writeInt(1)
            parcel.writeInt(lASTSTATUS)
        } ?: parcel.writeInt(0)
        parcel.writeString(dELETEDAT)
        iSFORMONLY?.let { iSFORMONLY ->
            parcel.writeInt(1)
            parcel.writeInt(iSFORMONLY)
        } ?: parcel.writeInt(0)
        parcel.writeString(dOCUMENTSREQUIRED)
        // remarks and the fields after it are vars, so they are written as they stand now,
        // including values set after parsing.
        parcel.writeString(remarks)
        parcel.writeString(lASTWORKINGDATE)
        hIREABLESTATUS?.let { hIREABLESTATUS ->
            parcel.writeInt(1)
            parcel.writeInt(hIREABLESTATUS)
        } ?: parcel.writeInt(0)
        parcel.writeString(eXTRAREQUESTDETAILS)
        pROBATIONEMP?.let { pROBATIONEMP ->
            parcel.writeInt(1)
            pROBATIONEMP.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // This must stay the last constructor field written, to match the last constructor
        // argument read in createFromParcel.
        tRANSFERTYPEDETAIL?.let { tRANSFERTYPEDETAIL ->
            parcel.writeInt(1)
            tRANSFERTYPEDETAIL.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The dates follow the TRANSFER_DETAIL flag and data, and createFromParcel reads them in
        // its apply block in this same order.
        parcel.writeString(fROMDATE)
        parcel.writeString(tODATE)
    }
}
