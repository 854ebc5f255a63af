/*
 * Carries one calendar day's attendance, shift, punch and leave details, parsed by Gson from
 * upper-case JSON keys, and passes them between Android components as a Parcelable. Every field is
 * nullable with a null default, so keys missing from the JSON stay null. writeToParcel and the
 * CREATOR's createFromParcel must match: both handle fields by position in the same order, and
 * nullable Ints carry a presence flag.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CalenderDescriptionResponse(

    @SerializedName("APPROVAL_DATE")
    val aPPROVALDATE: String? = null,

    @SerializedName("IS_PAID")
    val iSPAID: Int? = null,

    @SerializedName("APPROVAL_STATUS")
    val aPPROVALSTATUS: String? = null,

    @SerializedName("IN_OUT_STATUS")
    val iNOUTSTATUS: Any? = null,

    @SerializedName("SHIFT_TIME_TO")
    val sHIFTTIMETO: String? = null,

    @SerializedName("LEAVE_ID")
    val lEAVEID: Int? = null,

    @SerializedName("LEAVE_REQUEST_TYPE_NAME")
    val LEAVE_REQUEST_TYPE_NAME: String? = null,

    @SerializedName("PUNCH_IN_TIME")
    val pUNCHINTIME: String? = null,

    @SerializedName("PUNCH_OUT_TIME")
    val pUNCHOUTTIME: String? = null,

    @SerializedName("TOTAL_PUNCH_TIME")
    val tOTALPUNCHTIME: String? = null,

    @SerializedName("SHIFT_TOTAL_TIME")
    val sHIFTTOTALTIME: String? = null,

    @SerializedName("SHIFT_TIME_FROM")
    val sHIFTTIMEFROM: String? = null,

    @SerializedName("REASON")
    val rEASON: String? = null,

    @SerializedName("LEAVE_REQUEST_TYPE")
    val lEAVEREQUESTTYPE: String? = null,

    @SerializedName("PAY_DAY_TYPE")
    val pAYDAYTYPE: Int? = null,

    @SerializedName("priority")
    val priority: Int? = null,

    @SerializedName("FIRST_PUNCH_LOCATION")
    val FIRST_PUNCH_LOCATION: String? = null,

    @SerializedName("LAST_PUNCH_LOCATION")
    val LAST_PUNCH_LOCATION: String? = null
) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor that would need the special-contents
     * flag.
     */
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(aPPROVALDATE)
        // A nullable Int cannot go through writeInt directly, so a 0 marks null and a 1 comes
        // before the value; for example iSPAID = 5 writes 1 then 5, while null writes only 0, and
        // createFromParcel reads the flag before deciding whether to read a second Int.
        if (iSPAID == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(iSPAID)
        }
        dest.writeString(aPPROVALSTATUS)
        // The field is typed Any?, so writeValue records a type tag with the value, and readValue
        // needs this class's class loader to rebuild it.
        dest.writeValue(iNOUTSTATUS)
        dest.writeString(sHIFTTIMETO)
        if (lEAVEID == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(lEAVEID)
        }
        dest.writeString(LEAVE_REQUEST_TYPE_NAME)
        dest.writeString(pUNCHINTIME)
        dest.writeString(pUNCHOUTTIME)
        dest.writeString(tOTALPUNCHTIME)
        dest.writeString(sHIFTTOTALTIME)
        dest.writeString(sHIFTTIMEFROM)
        dest.writeString(rEASON)
        dest.writeString(lEAVEREQUESTTYPE)
        // Same flag-then-value encoding as the other nullable Ints; its reader is the fifteenth
        // constructor argument, so reordering either side misaligns every later read.
        if (pAYDAYTYPE == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(pAYDAYTYPE)
        }
        if (priority == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(priority)
        }
        dest.writeString(FIRST_PUNCH_LOCATION)
        dest.writeString(LAST_PUNCH_LOCATION)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalenderDescriptionResponse> =
            object : Parcelable.Creator<CalenderDescriptionResponse> {
                override fun createFromParcel(parcel: Parcel): CalenderDescriptionResponse {
                    // Arguments are positional, matching the primary constructor's parameter order
                    // and the write order above; a new field must go in at the same position in
                    // all three places.
                    return CalenderDescriptionResponse(
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readValue(
                            CalenderDescriptionResponse::class.java.classLoader
                        ),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int): Array<CalenderDescriptionResponse?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
