/*
 * Holds an expense policy record that Gson fills from upper-case JSON keys, and writes it into a
 * Parcel that the CREATOR companion reads back as the same three strings.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpensePolicyResponse(
    @SerializedName("EXPENSE_POLICY_NAME")
    val eXPENSEPOLICYNAME: String? = null,
    @SerializedName("EXPENSE_POLICY")
    val eXPENSEPOLICY: String? = null,
    @SerializedName("CONFIGURATION_NAME")
    val cONFIGURATIONNAME: String? = null
) : Parcelable {

    /**
     * Write order must match the read order in createFromParcel, since Parcel strings carry no
     * names; a null field is written and read back as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(eXPENSEPOLICYNAME)
        parcel.writeString(eXPENSEPOLICY)
        parcel.writeString(cONFIGURATIONNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpensePolicyResponse> {
        override fun createFromParcel(parcel: Parcel): ExpensePolicyResponse {
            return ExpensePolicyResponse(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpensePolicyResponse?> {
            return arrayOfNulls(size)
        }
    }


}
