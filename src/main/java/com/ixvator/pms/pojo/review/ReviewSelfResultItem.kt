package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * One review in a review list (self, team or organisation): whose review, in which cycle,
 * structure and quarter, at which stage (6 = completed) and with which approval status.
 */
data class ReviewSelfResultItem(
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("EMP_NAME") val eMPNAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null,
    @SerializedName("CYCLE_ID") val cYCLEID: Int? = null,
    @SerializedName("CYCLE_NAME") val cYCLENAME: String? = null,
    @SerializedName("STR_ID") val sTRID: Int? = null,
    @SerializedName("STR_NAME") val sTRNAME: String? = null,
    @SerializedName("CYCLE_QUARTER") val cYCLEQUARTER: Int? = null,
    @SerializedName("EMPLOYEE_STAGE") val eMPLOYEESTAGE: String? = null,
    @SerializedName("EMPLOYEE_APPROVAL") val eMPLOYEEAPPROVAL: Int? = null,
    @SerializedName("APPROVAL_STATUS") val aPPROVALSTATUS: String? = null
) : Parcelable {
    /** The stage as the list rows read it. */
    val EMPLOYEESTAGE: String?
        @JvmName("getStage") get() = eMPLOYEESTAGE

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewSelfResultItem> {
            override fun createFromParcel(source: Parcel): ReviewSelfResultItem =
                Gson().fromJson(source.readString(), ReviewSelfResultItem::class.java)

            override fun newArray(size: Int): Array<ReviewSelfResultItem?> = arrayOfNulls(size)
        }
    }
}
