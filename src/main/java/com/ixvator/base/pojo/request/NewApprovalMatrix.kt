package com.ixvator.base.pojo.request

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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
                             val aPPROVALBY: Int? = null) : Parcelable
