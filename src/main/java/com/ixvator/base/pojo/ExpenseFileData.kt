package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Holds one file record from a Gson response and parcels it by hand: each nullable Int as a 0 or 1
 * marker followed by the value only when present, then the two strings, read back in the same
 * order.
 */
data class ExpenseFileData(
    @SerializedName("ID") val id: Int? = null,
    @SerializedName("REQ_ID") val reqId: Int? = null,
    @SerializedName("FILE_NAME") val fileName: String? = null,
    @SerializedName("CREATED_ON") val cREATEDON: String? = null
) :Parcelable{
    /**
     * Both extra getters return the same CREATED_ON value; the JvmName settings keep the getter of
     * CREATEDON from clashing with the getCREATEDON generated for cREATEDON.
     */
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON

    companion object CREATOR : Parcelable.Creator<ExpenseFileData> {
        override fun createFromParcel(source: Parcel): ExpenseFileData {
            // Arguments run left to right, so each marker is read just before its value; for
            // example id null and reqId 7 is written as 0, 1, 7 and read back the same way.
            return ExpenseFileData(
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<ExpenseFileData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }

        if(reqId == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(reqId)
        }

        dest.writeString(fileName)
        dest.writeString(cREATEDON)
    }
}
