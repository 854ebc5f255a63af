package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A policy of the organisation: its name, description and file.
 */
data class PolicesResultItem(
    @JvmField @SerializedName("ID") var ID: Int? = null,
    @JvmField @SerializedName("POLICYNAME") var POLICYNAME: String? = null,
    @JvmField @SerializedName("DESCRIPTION") var DESCRIPTION: String? = null,
    @JvmField @SerializedName("FILE_NAME") var FILENAME: String? = null,
    @JvmField @SerializedName("ORIGINAL_NAME") var ORIGINALNAME: String? = null,
    @JvmField @SerializedName("CREATED_ON") var CREATEDON: String? = null
) : Parcelable {
    var iD: Int?
        get() = ID
        set(value) {
            ID = value
        }

    var pOLICYNAME: String?
        get() = POLICYNAME
        set(value) {
            POLICYNAME = value
        }

    var dESCRIPTION: String?
        get() = DESCRIPTION
        set(value) {
            DESCRIPTION = value
        }

    var fILENAME: String?
        get() = FILENAME
        set(value) {
            FILENAME = value
        }

    var oRIGINALNAME: String?
        get() = ORIGINALNAME
        set(value) {
            ORIGINALNAME = value
        }

    var cREATEDON: String?
        get() = CREATEDON
        set(value) {
            CREATEDON = value
        }

    constructor(parcel: Parcel) : this(
        ID = parcel.readValue(Int::class.java.classLoader) as Int?,
        POLICYNAME = parcel.readString(),
        DESCRIPTION = parcel.readString(),
        FILENAME = parcel.readString(),
        ORIGINALNAME = parcel.readString(),
        CREATEDON = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(ID)
        parcel.writeString(POLICYNAME)
        parcel.writeString(DESCRIPTION)
        parcel.writeString(FILENAME)
        parcel.writeString(ORIGINALNAME)
        parcel.writeString(CREATEDON)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PolicesResultItem> {
        override fun createFromParcel(parcel: Parcel): PolicesResultItem = PolicesResultItem(parcel)

        override fun newArray(size: Int): Array<PolicesResultItem?> = arrayOfNulls(size)
    }
}
