/*
 * Represents one filter choice (id, name and assignment flag) read by Gson and carried in a
 * Parcel. The radio property is declared in the class body, not the constructor. So it is left out
 * of the data-class equals, hashCode and copy, is never parcelled, and is null on any rebuilt
 * instance.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyFilterItem (

    @SerializedName("id") val iD : Int? = null,
    @SerializedName("name") val name : String? = null,
    @SerializedName("is_asigned") val isAssigned: Int? = null

):Parcelable {
    /**
     * The id and name properties already create JVM getters called getID and getName. These
     * JvmName annotations give the explicit functions the Java names getNameFn and getIDFn, which
     * avoids a signature clash.
     */
    @JvmName("getNameFn") fun getName(): String? = name
    @JvmName("getIDFn") fun getID(): Int? = iD
    /**
     * radio's own property accessors already take the JVM names getRadio and setRadio, so these
     * two are renamed for the same reason.
     */
    @JvmName("getRadioFn") fun getRadio(): Int? = radio
    @JvmName("setRadioFn") fun setRadio(value: Int?) { radio = value }

    var radio: Int? = null

    companion object CREATOR : Parcelable.Creator<CompanyFilterItem> {
        override fun createFromParcel(parcel: Parcel): CompanyFilterItem {
            return CompanyFilterItem(parcel)
        }

        override fun newArray(size: Int): Array<CompanyFilterItem?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * The reads must follow writeToParcel exactly: id flag and value, then name, then isAssigned
     * flag and value.
     */
    private constructor(parcel: Parcel) : this(
        iD  = if (parcel.readInt() == 0) null else parcel.readInt(),
        name  = parcel.readString(),
        isAssigned  = if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, iD = 7 writes 1 then 7, while null writes only 0.
        if (iD == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(name)
        if (isAssigned == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(isAssigned)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
