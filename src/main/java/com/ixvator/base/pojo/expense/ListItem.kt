package com.ixvator.base.pojo.expense

import com.google.gson.annotations.SerializedName

/**
 * Gson model only, not Parcelable; absent keys stay null.
 */
data class ListItem(
        @SerializedName("STATUS")
        val sTATUS: Int? = null,
        @SerializedName("TITLE")
        val tITLE: String? = null,
        @SerializedName("ID")
        val iD: Int? = null,
        @SerializedName("TRAVEL_REQ_ID")
        val tRAVELREQID: Int? = null
)
