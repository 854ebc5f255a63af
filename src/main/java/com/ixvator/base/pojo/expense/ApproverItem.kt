/*
 * Carries one approver's entry for an expense, filled by Gson from the keys named in the
 * annotations and made Parcelable by Parcelize. Every field is nullable and defaults to null, so
 * absent keys read as null.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes only primary-constructor properties, so a new field must go in the constructor
 * to survive parceling.
 */
@Parcelize
data class ApproverItem(

    @field:SerializedName("amount")
    val amount: Double? = null,

    @field:SerializedName("totalApproved")
    val totalApproved: Double? = null,

    @field:SerializedName("code")
    val code: String? = null,

    @field:SerializedName("name")
    val name: String? = null,

    @field:SerializedName("designation")
    val designation: String? = null,

    @field:SerializedName("approval_date")
    val approvalDate: String? = null,

    @field:SerializedName("approval_by")
    val approvalBy: Int? = null,

    @field:SerializedName("remarks")
    val remarks: String? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("profile_image")
    val profileImage: String? = null
) : Parcelable
