/*
 * Holds one salary head from a JSON response, with Gson filling it through the SerializedName
 * keys, and carries it between Android components as a Parcelable. The parcel constructor reads
 * the fields in the order writeToParcel writes them: net payable, head name, monthly salary, head
 * type. Before each nullable number goes an int flag, 0 for null and 1 for present, so a null
 * comes back as null and not as zero.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SalaryBreakupItem(
    @SerializedName("NET_PAYABLE")
    val nETPAYABLE: Double? = null,
    @SerializedName("HEAD_NAME")
    val hEADNAME: String? = null,
    @SerializedName("MONTHLY_SALARY")
    val mONTHLYSALARY: Double? = null,
    @SerializedName("HEAD_TYPE")
    val hEADTYPE: Int? = null
) : Parcelable {
    /**
     * Each flag is read before its value. For example, the int 1 followed by the double 1500.0
     * gives nETPAYABLE = 1500.0, while a lone 0 gives null and reads no double.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else parcel.readDouble(),
        if(parcel.readInt() == 0) null else parcel.readInt()
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if(nETPAYABLE == null)parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeDouble(nETPAYABLE)
        }
        parcel.writeString(hEADNAME)
        if(mONTHLYSALARY == null)parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeDouble(mONTHLYSALARY)
        }
        if(hEADTYPE == null)parcel.writeInt(0) else{
            parcel.writeInt(1)
            parcel.writeInt(hEADTYPE)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SalaryBreakupItem> {
        override fun createFromParcel(parcel: Parcel): SalaryBreakupItem {
            return SalaryBreakupItem(parcel)
        }

        override fun newArray(size: Int): Array<SalaryBreakupItem?> {
            return arrayOfNulls(size)
        }
    }
}
