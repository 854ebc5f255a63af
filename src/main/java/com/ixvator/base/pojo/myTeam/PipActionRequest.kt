/*
 * Request naming an employee, a record ID and an action, all optional, with Gson keys and
 * generated Parcel code.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PipActionRequest(
    @SerializedName("EMPLOYEE_ID")
    val employeeID: Int? = null,
    @SerializedName("ID")
    val iD: Int? = null,
    @SerializedName("action")
    val action: String? = null
):Parcelable
