/*
 * Holds one petty-cash expense line. Gson maps the JSON keys onto the constructor properties, and
 * Parcelize carries only those same constructor properties between Android components. The body
 * properties hold extra per-item state, so they also stay out of the data-class equals, hashCode
 * and copy.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class PettyExpenseItem(
    @SerializedName("amount")
    var amount: Int = 0,
    @SerializedName("bill")
    var bill: String? = null,
    @SerializedName("expense_type")
    var expenseType: Int? = null,
    @SerializedName("from_date")
    var fromDate: String? = null,
    @SerializedName("remark")
    var remark: String? = null,
    @SerializedName("to_date")
    var toDate: String? = null,
    @SerializedName("file")
    var file: PettyExpenseFileItem? = null,
    @SerializedName("fileName")
    var fileName: String? = null
) : Parcelable {

    /**
     * Skipped when parcelling, so after unparcelling this and the three properties below fall back
     * to their initial values: null, an empty list, true and "".
     */
    @IgnoredOnParcel
    var expenseTypeName: String? = null

    @IgnoredOnParcel
    var files: List<PettyExpenseFileItem> = mutableListOf()

    @IgnoredOnParcel
    var isValid: Boolean? = true

    @IgnoredOnParcel
    var fileError: String? = ""
}
