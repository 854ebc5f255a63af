package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The head of a review's detail: the employee under review and where the review stands (cycle,
 * current step, approver, reporting manager, grade).
 */
data class ReviewDetailsResultItem(
    @SerializedName("EMPLOYEE_ID") val eMPLOYEEID: Int? = null,
    @SerializedName("EMP_NAME") val eMPNAME: String? = null,
    @SerializedName("EMPLOYEE_CODE") val eMPLOYEECODE: String? = null,
    @SerializedName("DEPARTMENT_NAME") val dEPARTMENTNAME: String? = null,
    @SerializedName("DESIGNATION_NAME") val dESIGNATIONNAME: String? = null,
    @SerializedName("PROFILE_IMAGE") val pROFILEIMAGE: String? = null,
    @SerializedName("REPORTING_MANAGER") val rEPORTINGMANAGER: String? = null,
    @SerializedName("EMP_GRADE") val eMPGRADE: String? = null,
    @SerializedName("CYCLE_NAME") val cYCLENAME: String? = null,
    @SerializedName("current_step") val currentStep: String? = null,
    @SerializedName("APPROVER_NAME") val aPPROVERNAME: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReviewDetailsResultItem> {
            override fun createFromParcel(source: Parcel): ReviewDetailsResultItem =
                Gson().fromJson(source.readString(), ReviewDetailsResultItem::class.java)

            override fun newArray(size: Int): Array<ReviewDetailsResultItem?> = arrayOfNulls(size)
        }
    }
}
