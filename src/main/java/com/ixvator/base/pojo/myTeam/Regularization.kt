/*
 * Gson-mapped parcelable payload pairing a mutable DataItem list, empty by default, with an
 * optional Chart.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Regularization(
    @SerializedName("data")
    val data: MutableList<DataItem> = ArrayList(),

    @SerializedName("chart")
    val chart: Chart? = null
) : Parcelable
