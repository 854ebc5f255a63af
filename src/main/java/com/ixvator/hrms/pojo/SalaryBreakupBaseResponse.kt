/*
 * Carries a salary breakup parsed from JSON: lists of items grouped under nullable string keys,
 * plus a nullable total net, and is Parcelable for passing in a Bundle.
 */
package com.ixvator.hrms.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SalaryBreakupBaseResponse(
    @SerializedName("data")
    val data: HashMap<String?, List<SalaryBreakupItem>>? = HashMap(),
    @SerializedName("total_net")
    val totalNet: Double? = null
) : Parcelable
