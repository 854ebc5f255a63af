/*
 * Group-creation request body for Gson: name and description are required, is_group defaults to
 * false, participants defaults to an empty list, and is_private stays null unless set.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class AddgroupRequestPojo(

    @SerializedName("name")
    var name: String,

    @SerializedName("description")
    var description: String,

    @SerializedName("is_private")
    var isIsPrivate: Boolean? = null,

    @SerializedName("is_group")
    var isIsGroup: Boolean = false,

    @SerializedName("participants")
    var participants: List<Int?> = arrayListOf()
)
