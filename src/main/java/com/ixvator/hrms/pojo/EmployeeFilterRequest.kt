/*
 * Carries three optional yes/no filter flags for an employee query, with the Gson keys
 * all_employee, missingData and withoutlimit, and round-trips them through an Android Parcel. Each
 * Boolean is stored as two ints, a presence marker and then 1 or 0, and createFromParcel reads
 * them back in the same order.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EmployeeFilterRequest(
    @SerializedName("all_employee") val allEmployee: Boolean? = null,
    @SerializedName("missingData") val missingData: Boolean? = null,
    @SerializedName("withoutlimit") val withoutlimit: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (this.allEmployee == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true becomes 1 and false becomes 0, so allEmployee = false writes 1 then 0, while
            // null writes only 0.
            parcel.writeInt(if (this.allEmployee) 1 else 0)
        }

        if (this.missingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.missingData) 1 else 0)
        }

        if (this.withoutlimit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (this.withoutlimit) 1 else 0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeFilterRequest> = object : Parcelable.Creator<EmployeeFilterRequest> {
            override fun createFromParcel(source: Parcel) = EmployeeFilterRequest(
                if(source.readInt()==0) null else source.readInt()!=0,
                if(source.readInt()==0) null else source.readInt()!=0,
                if(source.readInt()==0) null else source.readInt()!=0
            )
            override fun newArray(size: Int) = arrayOfNulls<EmployeeFilterRequest?>(size)
        }
    }
}
