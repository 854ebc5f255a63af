/*
 * Holds a nullable designation name that Gson fills from DESIGNATION_NAME and parcels it as one
 * string. CREATOR rebuilds the object through the private constructor from that string.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KmOrgDesignation(

    @SerializedName("DESIGNATION_NAME")
    val dESIGNATIONNAME: String? = null
) : Parcelable {
    /**
     * Without the renamed getter, this alias and dESIGNATIONNAME would both compile to
     * getDESIGNATIONNAME on the JVM.
     */
    @get:JvmName("getDESIGNATIONNAME_") val DESIGNATIONNAME: String? get() = dESIGNATIONNAME

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dESIGNATIONNAME)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KmOrgDesignation> {
        override fun createFromParcel(parcel: Parcel): KmOrgDesignation {
            return KmOrgDesignation(parcel)
        }

        override fun newArray(size: Int): Array<KmOrgDesignation?> {
            return arrayOfNulls(size)
        }
    }

    private constructor(`in`: Parcel) : this(
        dESIGNATIONNAME = `in`.readString()
    )
}
