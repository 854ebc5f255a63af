package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds three nullable policy strings from a Gson response and parcels them as three strings in
 * field order.
 */
data class ExpensePolicyResponse(
    @SerializedName("EXPENSE_POLICY_NAME") val eXPENSEPOLICYNAME: String? = null,
    @SerializedName("EXPENSE_POLICY") val eXPENSEPOLICY: String? = null,
    @SerializedName("CONFIGURATION_NAME") val cONFIGURATIONNAME: String? = null
): Parcelable{

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eXPENSEPOLICYNAME)
        dest.writeString(eXPENSEPOLICY)
        dest.writeString(cONFIGURATIONNAME)
    }

    companion object CREATOR : Parcelable.Creator<ExpensePolicyResponse> {
        override fun createFromParcel(source: Parcel): ExpensePolicyResponse {
            // Parcel's readString returns null where writeString wrote null, so these fields need
            // no presence marker, but the reads must stay in the same order as writeToParcel.
            return ExpensePolicyResponse(
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpensePolicyResponse?> {
            return arrayOfNulls(size)
        }
    }
}
