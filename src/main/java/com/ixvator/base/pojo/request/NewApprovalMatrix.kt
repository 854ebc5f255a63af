/*
 * Holds one approval record. It is read from or written to JSON through Gson using the upper-case
 * keys on each field, and passed between Android components as a Parcelable generated by
 * Parcelize. The alias properties at the end expose some of the same values under other spellings
 * and add no state.
 */
package com.ixvator.base.pojo.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every constructor parameter is nullable with a null default, so a missing JSON key leaves that
 * property null. Because every parameter has a default, Kotlin also emits a no-argument
 * constructor. Parcelize writes only primary-constructor properties to the parcel.
 */
@Parcelize
data class NewApprovalMatrix(@field:SerializedName("ORG_ID")
                             val oRGID: Int? = null,

                             @field:SerializedName("APPROVAL_TYPE")
                             val aPPROVALTYPE: String? = null,

                             @field:SerializedName("APPROVAL_STATUS")
                             val aPPROVALSTATUS: Int? = null,

                             @field:SerializedName("REMARKS")
                             val rEMARKS: String? = null,

                             @field:SerializedName("REQUEST_ID")
                             val rEQUESTID: Int? = null,

                             @field:SerializedName("APPROVAL_STAGE_ID")
                             val aPPROVALSTAGEID: Int? = null,

                             @field:SerializedName("APPROVED_DATE")
                             val aPPROVEDDATE: String? = null,

                             @field:SerializedName("GROUP_ID")
                             val gROUPID: Int? = null,

                             @field:SerializedName("REQUESTED_DATE")
                             val rEQUESTEDDATE: String? = null,

                             @field:SerializedName("ID")
                             val iD: Int? = null,

                             @field:SerializedName("approval_pending_on")
                             val approvalPendingOn: ApprovalPendingOn? = null,

                             @field:SerializedName("APPROVED_BY")
                             val aPPROVEDBY: Int? = null,

                             @field:SerializedName("APPROVAL_BY")
                             val aPPROVALBY: Int? = null) : Parcelable {
    // These aliases have no backing field, so Gson and Parcelize skip them, and they always return
    // the current constructor value. The explicit JVM names avoid a signature clash:
    // aPPROVALSTATUS and APPROVALSTATUS would otherwise both compile to getAPPROVALSTATUS.
    @get:JvmName("getAPPROVALSTATUS_") val APPROVALSTATUS: Int? get() = aPPROVALSTATUS
    @get:JvmName("getapprovalstatus_") val approvalstatus: Int? get() = aPPROVALSTATUS
    @get:JvmName("getREMARKS_") val REMARKS: String? get() = rEMARKS
    @get:JvmName("getremarks_") val remarks: String? get() = rEMARKS
    @get:JvmName("getAPPROVEDDATE_") val APPROVEDDATE: String? get() = aPPROVEDDATE
    @get:JvmName("getapproveddate_") val approveddate: String? get() = aPPROVEDDATE
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    // The same pattern applies to the approver id; both spellings return null whenever APPROVAL_BY
    // was absent.
    @get:JvmName("getAPPROVALBY_") val APPROVALBY: Int? get() = aPPROVALBY
    @get:JvmName("getapprovalby_") val approvalby: Int? get() = aPPROVALBY
}
