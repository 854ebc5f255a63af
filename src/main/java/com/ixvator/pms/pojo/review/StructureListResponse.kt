/*
 * Parcelable Gson model of a structure list reply: a total count and its items, each null when the
 * JSON lacks them.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class StructureListResponse(
    @SerializedName("total_str") val totalStr: Int? = null,
    @SerializedName("structure_list") val structureList: List<StructureListItem>? = null,
) : Parcelable
