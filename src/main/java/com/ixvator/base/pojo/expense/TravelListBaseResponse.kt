/*
 * Holds a list response parsed by Gson: an optional total count and a list of ListItem entries.
 */
package com.ixvator.base.pojo.expense

import com.google.gson.annotations.SerializedName

data class TravelListBaseResponse(
    @SerializedName("totalCount")
    val totalCount: Int? = null,
    @SerializedName("list")
    val list: MutableList<ListItem> = mutableListOf(),
)
