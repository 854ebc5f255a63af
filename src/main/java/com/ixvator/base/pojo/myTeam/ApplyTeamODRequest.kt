/*
 * Carries one team member's OD application as a Parcelable request whose constructor fields Gson
 * writes under the listed keys, with source defaulting to "android". An optional attachment file
 * and its name ride alongside but are set after construction.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

/**
 * Parcelize writes only constructor properties, so the attachment survives only on this instance.
 */
@Parcelize
data class ApplyTeamODRequest(
    @SerializedName("employee_id")
    val employee_Id: Int? = null,
    @SerializedName("apply_date")
    val applyDate: String? = null,
    @SerializedName("from")
    val from: String? = null,
    @SerializedName("to")
    val to: String? = null,
    @SerializedName("reason")
    val reason: String? = null,
    @SerializedName("total_hours")
    val totalHours: String? = null,
    @SerializedName("SOURCE")
    val source: String = "android",
) : Parcelable {
    // Attachment data, not written to the parcel
    @IgnoredOnParcel
    var file: File? = null
    /**
     * After unparcelling, both file and fileName come back null.
     */
    @IgnoredOnParcel
    var fileName: String? = null
}
