/*
 * Parcelable holder for an amount object and an expenseTypeList array; the list defaults to an
 * empty ArrayList when omitted.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PettyExpenseTypeBaseResponse(
    @SerializedName("amount")
    val amount: LimitAmount? = null,
    @SerializedName("expenseTypeList")
    val expenseTypeList: List<PettyExpenseTypeItem> = arrayListOf()
): Parcelable
