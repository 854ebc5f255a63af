/*
 * Holds one request record that Gson decodes from JSON using the SerializedName keys, and lets it
 * travel between Android components as a Parcelable. The primary constructor holds the wire
 * fields. The extra properties are upper- and lower-case aliases that read and write those same
 * backing fields. writeToParcel and the private Parcel constructor must stay in lockstep: they
 * handle the fields in one order, put an int flag (0 for null, 1 for present) before each nullable
 * value, and put the size before each list. pendingOnMe and selected are not parcelled, so they
 * come back as false.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; through it, keys
 * missing from the JSON keep these defaults, such as -1 for the int ids. As a data class, equals,
 * hashCode and copy see only these parameters, never pendingOnMe or selected.
 */
data class RequestsResponsePojo(

    @SerializedName("km_org_leave_type")
    var kmOrgLeaveType: KmOrgLeaveType? = null,

    @SerializedName("km_org_holiday")
    var kmOrgHolidayType: KmOrgHoliday? = null,

    @SerializedName("km_org_vendor_claim")
    var kmOrgVendorClaim: List<KmOrgVendorClaimItem>? = null,

    @SerializedName("new_attendance")
    var newAttendance: List<NewAttendanceItem> = ArrayList(),

    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: Int = -1,

    @SerializedName("km_employee_details")
    var kmEmployeeDetails: KmEmployeeDetails? = null,

    @SerializedName("REQUEST_FOR")
    var rEQUESTFOR: Int = -1,

    @SerializedName("REQUEST_STATUS")
    var rEQUESTSTATUS: Int = -1,

    @SerializedName("apply_date")
    var applyDate: String? = null,

    @SerializedName("IS_DELETED")
    var isDeleted: Int? = -1,

    @SerializedName("Date")
    var date: String? = null,

    @SerializedName("TITLE")
    var title: String? = null,

    @SerializedName("REQUESTED_AMOUNT")
    var requested_amount: Double = 0.0,

    @SerializedName("REQUEST_COUNT")
    var rEQUESTCOUNT: Double = 0.0,

    @SerializedName("CREATED_ON")
    var cREATEDON: String? = null,

    @SerializedName("km_workflow_trigger_type")
    var kmWorkflowTriggerType: KmWorkflowTriggerType? = null,

    @SerializedName("ID")
    var iD: Int = -1,

    @SerializedName("CONNECTED_ID")
    val cONNECTEDID: Int? = null,

    @SerializedName("count")
    var count:Int = -1,

    @SerializedName("REASON")
    var rEASON: String? = null,

    @SerializedName("expenseLinkTravel")
    var expenseLinkTravel: ExpenseTravelLink? = null,

    @SerializedName("new_approval_matrix")
    var newApprovalMatrix: List<NewApprovalMatrix>? = ArrayList(),

    @SerializedName("single_approval_matrix")
    var singleApprovalMatrix: NewApprovalMatrix? = null,

    @SerializedName("REQUEST_TYPE")
    val rEQUESTTYPE: Int? = null,

    ) : Parcelable {
    // The explicit JvmName with a trailing underscore is needed because the default accessor names
    // would clash. The property eMPLOYEEID already compiles to getEMPLOYEEID/setEMPLOYEEID, so
    // EMPLOYEEID cannot take those names.
    @get:JvmName("getEMPLOYEEID_") @set:JvmName("setEMPLOYEEID_") var EMPLOYEEID: Int
        get() = eMPLOYEEID
        set(value) { eMPLOYEEID = value }
    @get:JvmName("getemployeeid_") @set:JvmName("setemployeeid_") var employeeid: Int
        get() = eMPLOYEEID
        set(value) { eMPLOYEEID = value }
    @get:JvmName("getREQUESTFOR_") @set:JvmName("setREQUESTFOR_") var REQUESTFOR: Int
        get() = rEQUESTFOR
        set(value) { rEQUESTFOR = value }
    @get:JvmName("getrequestfor_") @set:JvmName("setrequestfor_") var requestfor: Int
        get() = rEQUESTFOR
        set(value) { rEQUESTFOR = value }
    @get:JvmName("getREQUESTSTATUS_") @set:JvmName("setREQUESTSTATUS_") var REQUESTSTATUS: Int
        get() = rEQUESTSTATUS
        set(value) { rEQUESTSTATUS = value }
    @get:JvmName("getrequeststatus_") @set:JvmName("setrequeststatus_") var requeststatus: Int
        get() = rEQUESTSTATUS
        set(value) { rEQUESTSTATUS = value }
    @get:JvmName("getCREATEDON_") @set:JvmName("setCREATEDON_") var CREATEDON: String?
        get() = cREATEDON
        set(value) { cREATEDON = value }
    @get:JvmName("getcreatedon_") @set:JvmName("setcreatedon_") var createdon: String?
        get() = cREATEDON
        set(value) { cREATEDON = value }
    @get:JvmName("getID_") @set:JvmName("setID_") var ID: Int
        get() = iD
        set(value) { iD = value }
    @get:JvmName("getid_") @set:JvmName("setid_") var id: Int
        get() = iD
        set(value) { iD = value }
    // Getter only, because cONNECTEDID is a val and has no setter to forward to.
    @get:JvmName("getCONNECTEDID_") val CONNECTEDID: Int? get() = cONNECTEDID
    @get:JvmName("getREASON_") @set:JvmName("setREASON_") var REASON: String?
        get() = rEASON
        set(value) { rEASON = value }
    @get:JvmName("getreason_") @set:JvmName("setreason_") var reason: String?
        get() = rEASON
        set(value) { rEASON = value }
    @get:JvmName("getREQUESTTYPE_") val REQUESTTYPE: Int? get() = rEQUESTTYPE
    // Local state, not written to the parcel
    var pendingOnMe: Boolean = false
    // Used only in memory, and it is the store behind the isSelected alias below.
    var selected: Boolean = false
    // Without these JvmNames, Kotlin would name the setter setSelected, which is already taken by
    // the selected property.
    @get:JvmName("isSelected_") @set:JvmName("setIsSelected_") var isSelected: Boolean
        get() = selected
        set(value) { selected = value }

    // Reads the fields in exactly the order writeToParcel wrote them. Each argument consumes its
    // own ints from the parcel, so reordering any argument shifts every later read.
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            // A flag of 0 means the value was null and nothing else was written. Any other flag
            // means the nested object's data follows directly.
            if (it == 0) null else KmOrgLeaveType.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else KmOrgHoliday.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val list = arrayListOf<KmOrgVendorClaimItem>()
                // The count is read once, when the range is built, and then that many items are
                // decoded in sequence. A count of 0 gives an empty list, which is not the same as
                // null.
                for (i in 0 until parcel.readInt())
                    list.add(KmOrgVendorClaimItem.CREATOR.createFromParcel(parcel))
                list
            }
        },
        arrayListOf<NewAttendanceItem>().also {
            // newAttendance is non-null, so there is no presence flag, only the size. An empty
            // list round-trips as size 0.
            for (i in 0 until parcel.readInt())
                it.add(NewAttendanceItem.CREATOR.createFromParcel(parcel))
        },
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null else KmEmployeeDetails.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            // A present value keeps its number, including -1, so a null isDeleted and a -1
            // isDeleted stay distinct after the round trip.
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else KmWorkflowTriggerType.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt().let {
            if (it == 0) null else ExpenseTravelLink.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else {
                val list = arrayListOf<NewApprovalMatrix>()
                for (i in 0 until parcel.readInt())
                    // parcelableCreator looks up the NewApprovalMatrix creator through its reified
                    // type instead of a CREATOR field.
                    list.add(parcelableCreator<NewApprovalMatrix>().createFromParcel(parcel))
                list
            }
        },
        parcel.readInt().let {
            if (it == 0) null else parcelableCreator<NewApprovalMatrix>().createFromParcel(parcel)
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        }
    ) {
    }

    // Writes the fields in the same order the Parcel constructor reads them. A field added here
    // needs a matching read at the same position there.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // let captures the property once, so the null check smart-casts on that local value.
        kmOrgLeaveType.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        kmOrgHolidayType.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        kmOrgVendorClaim.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                // The size is written after the presence flag, so a present list produces two ints
                // before its items.
                parcel.writeInt(it.size)
                for (i in it)
                    i.writeToParcel(parcel, flags)
            }
        }
        // No flag here, matching the unconditional size read on the reading side.
        parcel.writeInt(newAttendance.size)
        for (i in newAttendance)
            i.writeToParcel(parcel, flags)
        parcel.writeInt(eMPLOYEEID)
        kmEmployeeDetails.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(rEQUESTFOR)
        parcel.writeInt(rEQUESTSTATUS)
        parcel.writeString(applyDate)
        // isDeleted is an Int? even though it has a default, so it goes through the same
        // flag-then-value pattern as the other nullable ints.
        isDeleted.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeString(date)
        parcel.writeString(title)
        parcel.writeDouble(requested_amount)
        parcel.writeDouble(rEQUESTCOUNT)
        parcel.writeString(cREATEDON)
        kmWorkflowTriggerType.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(iD)
        cONNECTEDID.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        // count is a non-null Int and is written with no flag, even when it still holds the -1
        // default.
        parcel.writeInt(count)
        parcel.writeString(rEASON)
        expenseLinkTravel.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // A null list writes a single 0. A present but empty list writes 1 and then 0, so the
        // reader can tell them apart.
        newApprovalMatrix.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                for (i in it)
                    i.writeToParcel(parcel, flags)
            }
        }
        singleApprovalMatrix.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // This is the last value written, and it pairs with the final argument read in the Parcel
        // constructor.
        rEQUESTTYPE.let {
            if (it == null) parcel.writeInt(0) else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
    }

    // Returning 0 declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This is what the Android runtime calls to rebuild an instance; it forwards to the private
    // Parcel constructor.
    class Creator : Parcelable.Creator<RequestsResponsePojo> {
        override fun createFromParcel(parcel: Parcel): RequestsResponsePojo {
            return RequestsResponsePojo(parcel)
        }

        /**
         * Used when an array of these objects is unparcelled. The slots start as null and are
         * filled in afterwards.
         */
        override fun newArray(size: Int): Array<RequestsResponsePojo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RequestsResponsePojo> = Creator()
    }
}
