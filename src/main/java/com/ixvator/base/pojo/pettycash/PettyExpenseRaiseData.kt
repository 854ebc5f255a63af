/*
 * Parcelable data whose properties Gson maps to mixed JSON keys, camelCase "forEmployee" and
 * "totalAmount" beside snake_case dates and "employee_id".
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every property is a constructor parameter, so all are parcelled; only forEmployee defaults to a
 * non-null value, false.
 */
@Parcelize
data class PettyExpenseRaiseData(
    @SerializedName("entity")
    var entity: Int? = null,
    @SerializedName("forEmployee")
    var forEmployee: Boolean = false,
    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("to_date")
    var toDate: String? = null,
    @SerializedName("totalAmount")
    var totalAmount: Int? = null,
    @SerializedName("employee_id")
    var employeeID: Int? = null
) : Parcelable
