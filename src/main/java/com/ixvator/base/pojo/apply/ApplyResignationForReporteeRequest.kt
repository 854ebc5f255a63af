/*
 * A job-resignation request submitted on a reportee's behalf. It is built as a data class, turned
 * into JSON through Gson's SerializedName keys, and passed between Android components as a
 * Parcelable. The upper-case properties hold no data of their own: they read and write the
 * constructor properties. writeToParcel and CREATOR.createFromParcel must walk the fields in the
 * same order with the same encoding, or every later field is misread.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * ess defaults to 1, rMSET to false and source to "android", so a request built with no arguments
 * already carries those three values.
 */
data class ApplyResignationForReporteeRequest(
    @SerializedName("FNF_INITIATION_DATE")
    var fNFINITIATIONDATE: String? = null,
    @SerializedName("FNF_STATUS")
    var fNFSTATUS: Int? = null,
    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: Int? = null,
    @SerializedName("EXTRA_RECOVERY_DAYS")
    var eXTRARECOVERYDAYS: String? = null,
    @SerializedName("ess")
    val ess: Int? = 1,
    @SerializedName("LAST_WORKING_DATE")
    var lASTWORKINGDATE: String? = null,
    @SerializedName("RM_SET")
    var rMSET: Boolean? = false,
    @SerializedName("SEPARATION_DATE")
    var sEPARATIONDATE: String? = null,
    @SerializedName("RM_DATA")
    var rMDATA: Int? = null,
    @SerializedName("NOTICE_PERIOD")
    var nOTICEPERIOD: String? = null,
    @SerializedName("NOTICE_PERIOD_APPROVED")
    var nOTICEPERIODAPPROVED: String? = null,
    @SerializedName("REASON_FOR_SEPARATION")
    var rEASONFORSEPARATION: Int? = null,
    @SerializedName("FEEDBACK")
    var fEEDBACK: String? = null,
    @SerializedName("SOURCE")
    val source: String = "android"
) : Parcelable {
    // Also written under their upper-case names.
    @get:JvmName("getFNFINITIATIONDATE_") @set:JvmName("setFNFINITIATIONDATE_") var FNFINITIATIONDATE: String?
        get() = fNFINITIATIONDATE
        set(value) { fNFINITIATIONDATE = value }
    /**
     * Each alias needs a JvmName with a trailing underscore. Without it, FNFSTATUS and fNFSTATUS
     * would both compile to getFNFSTATUS and setFNFSTATUS and clash on the JVM. Setting either
     * name changes the same stored value.
     */
    @get:JvmName("getFNFSTATUS_") @set:JvmName("setFNFSTATUS_") var FNFSTATUS: Int?
        get() = fNFSTATUS
        set(value) { fNFSTATUS = value }
    @get:JvmName("getEMPLOYEEID_") @set:JvmName("setEMPLOYEEID_") var EMPLOYEEID: Int?
        get() = eMPLOYEEID
        set(value) { eMPLOYEEID = value }
    @get:JvmName("getEXTRARECOVERYDAYS_") @set:JvmName("setEXTRARECOVERYDAYS_") var EXTRARECOVERYDAYS: String?
        get() = eXTRARECOVERYDAYS
        set(value) { eXTRARECOVERYDAYS = value }
    @get:JvmName("getLASTWORKINGDATE_") @set:JvmName("setLASTWORKINGDATE_") var LASTWORKINGDATE: String?
        get() = lASTWORKINGDATE
        set(value) { lASTWORKINGDATE = value }
    @get:JvmName("getRMSET_") @set:JvmName("setRMSET_") var RMSET: Boolean?
        get() = rMSET
        set(value) { rMSET = value }
    @get:JvmName("getSEPARATIONDATE_") @set:JvmName("setSEPARATIONDATE_") var SEPARATIONDATE: String?
        get() = sEPARATIONDATE
        set(value) { sEPARATIONDATE = value }
    @get:JvmName("getRMDATA_") @set:JvmName("setRMDATA_") var RMDATA: Int?
        get() = rMDATA
        set(value) { rMDATA = value }
    @get:JvmName("getNOTICEPERIOD_") @set:JvmName("setNOTICEPERIOD_") var NOTICEPERIOD: String?
        get() = nOTICEPERIOD
        set(value) { nOTICEPERIOD = value }
    @get:JvmName("getNOTICEPERIODAPPROVED_") @set:JvmName("setNOTICEPERIODAPPROVED_") var NOTICEPERIODAPPROVED: String?
        get() = nOTICEPERIODAPPROVED
        set(value) { nOTICEPERIODAPPROVED = value }
    @get:JvmName("getREASONFORSEPARATION_") @set:JvmName("setREASONFORSEPARATION_") var REASONFORSEPARATION: Int?
        get() = rEASONFORSEPARATION
        set(value) { rEASONFORSEPARATION = value }
    @get:JvmName("getFEEDBACK_") @set:JvmName("setFEEDBACK_") var FEEDBACK: String?
        get() = fEEDBACK
        set(value) { fEEDBACK = value }


    // Nullable values are written as a presence flag (0/1) followed by the value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable strings need no presence flag, because Parcel.writeString accepts null and
        // readString returns it again.
        parcel.writeString(fNFINITIATIONDATE)
        // Copying into a local val lets the compiler smart-cast it to a non-null Int inside the
        // else branch, which a mutable property would not allow.
        val fNFSTATUS = this.fNFSTATUS
        if (fNFSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fNFSTATUS)
        }
        val eMPLOYEEID = this.eMPLOYEEID
        if (eMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID)
        }
        parcel.writeString(eXTRARECOVERYDAYS)
        val ess = this.ess
        if (ess == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ess)
        }
        parcel.writeString(lASTWORKINGDATE)
        val rMSET = this.rMSET
        if (rMSET == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A Boolean takes two ints. Null writes 0 alone, false writes 1 then 0, and true
            // writes 1 then 1.
            parcel.writeInt(if (rMSET) 1 else 0)
        }
        parcel.writeString(sEPARATIONDATE)
        val rMDATA = this.rMDATA
        if (rMDATA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rMDATA)
        }
        parcel.writeString(nOTICEPERIOD)
        parcel.writeString(nOTICEPERIODAPPROVED)
        val rEASONFORSEPARATION = this.rEASONFORSEPARATION
        if (rEASONFORSEPARATION == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(rEASONFORSEPARATION)
        }
        parcel.writeString(fEEDBACK)
        // source is non-null, so it is always written as a real string. createFromParcel asserts
        // this when reading it back.
        parcel.writeString(source)
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyResignationForReporteeRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyResignationForReporteeRequest {
            // Arguments are read in the order writeToParcel wrote them, matched to constructor
            // parameters by position. A presence check reads one int and, only if it is non-zero,
            // reads the value. For example, fNFSTATUS = 3 was written as 1, 3, so the flag reads 1
            // and the next readInt returns 3. A null was written as a single 0, which yields null
            // without a second read. The final readString()!! throws if the source slot holds
            // null.
            return ApplyResignationForReporteeRequest(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()!!
            )
        }

        /**
         * Used by the platform when unparcelling arrays of this type. Every slot starts as null
         * until filled.
         */
        override fun newArray(size: Int): Array<ApplyResignationForReporteeRequest?> {
            return arrayOfNulls(size)
        }
    }
}
