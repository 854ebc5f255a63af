/*
 * Describes one report entry that Gson reads from upper-case JSON keys and that is passed between
 * Android components as a Parcelable; every field is nullable and defaults to null.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReportlistItem(
    @SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,
    @SerializedName("ORG_ID")
    val oRGID: Int? = null,
    @SerializedName("STATUS")
    val sTATUS: Int? = null,
    @SerializedName("REPORT_LINK")
    val rEPORTLINK: String? = null,
    @SerializedName("REPORT_INFO_DESCRIPTION")
    val rEPORTINFODESCRIPTION: String? = null,
    @SerializedName("REPORT_NAME")
    val rEPORTNAME: String? = null,
    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,
    @SerializedName("ACCESS_LEVEL")
    val aCCESSLEVEL: Int? = null,
    @SerializedName("ID")
    val iD: Int? = null,
    @SerializedName("FOR_VER_TWO")
    val fORVERTWO: Int? = null,
    @SerializedName("PARENT_ID")
    val pARENTID: Int? = null
) : Parcelable {
    /**
     * Second read-only view of rEPORTNAME; the JvmName keeps its JVM getter from clashing with
     * rEPORTNAME's own getREPORTNAME.
     */
    @get:JvmName("getREPORTNAME_") val REPORTNAME: String? get() = rEPORTNAME
}
