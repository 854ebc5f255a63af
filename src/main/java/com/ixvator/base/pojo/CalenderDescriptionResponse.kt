/*
 * Holds one calendar day's attendance and leave record from the server: Gson fills each
 * constructor property from the JSON key in its SerializedName annotation, and @Parcelize lets the
 * whole record travel between screens in a Bundle. Every property is nullable with a null default,
 * so a key missing from the JSON stays null. Because every parameter has a default, Kotlin also
 * emits a no-argument constructor. The upper-case getters in the body only forward to the matching
 * constructor properties.
 */
package com.ixvator.base.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Parcelize builds the parcel code from the primary constructor's properties alone, so the
 * forwarding getters in the body hold no state and are never written to the parcel.
 */
@Parcelize
data class CalenderDescriptionResponse(

    @field:SerializedName("APPROVAL_DATE")
    val aPPROVALDATE: String? = null,

    @field:SerializedName("IS_PAID")
    val iSPAID: Int? = null,

    @field:SerializedName("APPROVAL_STATUS")
    val aPPROVALSTATUS: String? = null,

    // Written with writeValue, so any parcelable value type is accepted
    @field:SerializedName("IN_OUT_STATUS")
    val iNOUTSTATUS: @RawValue Any? = null,

    @field:SerializedName("SHIFT_TIME_TO")
    val sHIFTTIMETO: String? = null,

    @field:SerializedName("LEAVE_ID")
    val lEAVEID: Int? = null,

    @field:SerializedName("LEAVE_REQUEST_TYPE_NAME")
    val LEAVE_REQUEST_TYPE_NAME: String? = null,

    @field:SerializedName("PUNCH_IN_TIME")
    val pUNCHINTIME: String? = null,

    @field:SerializedName("PUNCH_OUT_TIME")
    val pUNCHOUTTIME: String? = null,

    @field:SerializedName("TOTAL_PUNCH_TIME")
    val tOTALPUNCHTIME: String? = null,

    @field:SerializedName("TOTAL_BREAK_TIME")
    val tOTALBREAKTIME: String? = null,

    @field:SerializedName("SHIFT_TOTAL_TIME")
    val sHIFTTOTALTIME: String? = null,

    @field:SerializedName("SHIFT_TIME_FROM")
    val sHIFTTIMEFROM: String? = null,

    @field:SerializedName("REASON")
    val rEASON: String? = null,

    @field:SerializedName("LEAVE_REQUEST_TYPE")
    val lEAVEREQUESTTYPE: Int? = null,

    @field:SerializedName("PAY_DAY_TYPE")
    val pAYDAYTYPE: Int? = null,

    @field:SerializedName("priority")
    val priority: Int? = null,

    @field:SerializedName("FIRST_PUNCHING_DEVICE")
    val FIRST_PUNCHING_DEVICE: String? = null,

    @field:SerializedName("LAST_PUNCHING_DEVICE")
    val LAST_PUNCHING_DEVICE: String? = null,

    @field:SerializedName("FIRST_PUNCH_LOCATION")
    val FIRST_PUNCH_LOCATION: String? = null,

    @field:SerializedName("FIRST_PUNCH_GEO_NAME")
    val FIRST_PUNCH_GEO_NAME: String? = null,

    @field:SerializedName("LAST_PUNCH_LOCATION")
    val LAST_PUNCH_LOCATION: String? = null,

    @field:SerializedName("LAST_PUNCH_GEO_NAME")
    val LAST_PUNCH_GEO_NAME: String? = null,

    @field:SerializedName("MIN_HOURS_FULL_DAY")
    val mINHOURSFULLDAY: String? = null,
    ) : Parcelable {
    // The calendar screens read these under their upper-case names.
    @get:JvmName("getAPPROVALSTATUSValue") val APPROVALSTATUS: String? get() = aPPROVALSTATUS
    // Without JvmName each of these getters would compile to the same JVM name as its lower-case
    // twin, and the class would not compile. For example, pUNCHINTIME and PUNCHINTIME would both
    // give getPUNCHINTIME.
    @get:JvmName("getPUNCHINTIMEValue") val PUNCHINTIME: String? get() = pUNCHINTIME
    @get:JvmName("getPUNCHOUTTIMEValue") val PUNCHOUTTIME: String? get() = pUNCHOUTTIME
    @get:JvmName("getTOTALPUNCHTIMEValue") val TOTALPUNCHTIME: String? get() = tOTALPUNCHTIME
    @get:JvmName("getTOTALBREAKTIMEValue") val TOTALBREAKTIME: String? get() = tOTALBREAKTIME
    @get:JvmName("getSHIFTTOTALTIMEValue") val SHIFTTOTALTIME: String? get() = sHIFTTOTALTIME
    @get:JvmName("getSHIFTTIMEFROMValue") val SHIFTTIMEFROM: String? get() = sHIFTTIMEFROM
    @get:JvmName("getSHIFTTIMETOValue") val SHIFTTIMETO: String? get() = sHIFTTIMETO
    // Unlike its neighbours, this getter forwards an Int, so the value stays numeric rather than
    // becoming a String.
    @get:JvmName("getLEAVEREQUESTTYPEValue") val LEAVEREQUESTTYPE: Int? get() = lEAVEREQUESTTYPE
    @get:JvmName("getMINHOURSFULLDAYValue") val MINHOURSFULLDAY: String? get() = mINHOURSFULLDAY
}
