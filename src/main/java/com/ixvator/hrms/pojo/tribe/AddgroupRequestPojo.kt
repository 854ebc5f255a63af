/*
 * Gson body for adding a group: name and description are required, is_private is nullable,
 * is_group defaults to false and participants to an empty list.
 */
package com.ixvator.hrms.pojo.tribe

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
    var participants: List<Int> = ArrayList()
)
