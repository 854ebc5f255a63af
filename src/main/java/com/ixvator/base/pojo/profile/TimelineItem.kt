/*
 * Holds one timeline entry that Gson fills from upper-case JSON keys. Every field is nullable with
 * a null default, so a missing key leaves null. The four upper-case properties at the end just
 * return the matching field.
 */
package com.ixvator.base.pojo.profile

import com.google.gson.annotations.SerializedName

data class TimelineItem(

    @SerializedName("TIMELINE_ID")
    val tIMELINEID: Int? = null,

    @SerializedName("TIMELINE_TYPE")
    val tIMELINETYPE: Int? = null,

    @SerializedName("CREATED_BY")
    val cREATEDBY: String? = null,

    @SerializedName("NEW_VALUE")
    val nEWVALUE: String? = null,

    @SerializedName("MAINTEXT")
    val mAINTEXT: String? = null,

    @SerializedName("EXTARINFO")
    val eXTARINFO: String? = null,

    @SerializedName("TITLE")
    val tITLE: String? = null,

    @SerializedName("FILE")
    val fILE: Any? = null,

    @SerializedName("TIMELINE_DATE")
    val tIMELINEDATE: String? = null,

    @SerializedName("OLD_VALUE")
    val oLDVALUE: String? = null
) {
    /**
     * The trailing-underscore JvmName is needed because TITLE's default getter would be getTITLE,
     * the same JVM name Kotlin already gives to tITLE's getter. The same holds for the three lines
     * below.
     */
    @get:JvmName("getTITLE_") val TITLE: String? get() = tITLE
    @get:JvmName("getTIMELINEDATE_") val TIMELINEDATE: String? get() = tIMELINEDATE
    @get:JvmName("getMAINTEXT_") val MAINTEXT: String? get() = mAINTEXT
    @get:JvmName("getCREATEDBY_") val CREATEDBY: String? get() = cREATEDBY
}
