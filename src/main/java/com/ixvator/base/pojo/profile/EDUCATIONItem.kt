/*
 * Holds one education record read from upper-snake-case JSON keys as nullable, Parcelable fields.
 * The employee id, the education id and the percentage are integers, while the year of completion
 * is kept as text.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EDUCATIONItem(
    @SerializedName("SCHOOL_NAME") val sCHOOLNAME: String? = null,
    @SerializedName("FIELDS_OF_STUDY") val fIELDSOFSTUDY: String? = null,
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("YEAR_OF_COMPLETION") val yEAROFCOMPLETION: String? = null,
    @SerializedName("EDUID") val eDUID: Int? = null,
    @SerializedName("DEGREE_DIPLOMA") val dEGREEDIPLOMA: String? = null,
    @SerializedName("PERCENTAGE") val pERCENTAGE: Int? = null
) : Parcelable
