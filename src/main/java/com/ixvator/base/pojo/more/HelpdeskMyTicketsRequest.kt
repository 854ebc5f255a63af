/*
 * Holds the query sent to page through, search and filter helpdesk tickets. Gson uses the field
 * names for the JSON keys, and Parcelable lets the query be passed between Android components.
 */
package com.ixvator.base.pojo.more

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * requestType is Any? marked RawValue. Parcelize writes it with Parcel.writeValue, so it works
 * only with values that method supports.
 */
@Parcelize
data class HelpdeskMyTicketsRequest(

    @field:SerializedName("page")
    val page: Int? = null,

    @field:SerializedName("paginate")
    val paginate: Int? = null,

    @field:SerializedName("request_type")
    val requestType: @RawValue Any? = null,

    @field:SerializedName("search")
    val searchText: String? = null,

    @field:SerializedName("status")
    val status: Int? = null,

    @field:SerializedName("cat_id")
    val catID: Int? = null
) : Parcelable
