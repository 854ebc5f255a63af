package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable salary breakup: SalaryBreakupItem lists under string keys, plus an optional net
 * total; data defaults to an empty map.
 */
@Parcelize
data class SalaryBreakupBaseResponse(

    @field:SerializedName("data")
    val data: HashMap<String, List<SalaryBreakupItem>>? = HashMap(),

    @field:SerializedName("total_net")
    val totalNet: Double? = null
) : Parcelable
