/*
 * Pairs expense form entries with expense details in one Gson-mapped body that can also be passed
 * as a Parcelable.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both fields default to empty values but still accept an explicit null.
 */
@Parcelize
data class AddExpenseRequest(
    @SerializedName("formData")
    val formData: List<FormDataPojo?>? = arrayListOf(),
    @SerializedName("details")
    val details: AddExpenseDetails? = AddExpenseDetails()
) : Parcelable
