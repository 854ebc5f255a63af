package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A document of the employee: its id, the name it was uploaded with and the stored file.
 */
data class MyDocsDetailItem(
    @SerializedName("FID") var FID: Int? = null,
    @SerializedName("ORIGINAL_NAME") var ORIGINALNAME: String? = null,
    @SerializedName("kmOrgFileDocument.FILE_NAME") var kmOrgFileDocumentFILENAME: String? = null,
    @SerializedName("FILE_NAME") var FILENAME: String? = null,
    @SerializedName("CREATED_ON") var CREATEDON: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        FID = parcel.readValue(Int::class.java.classLoader) as Int?,
        ORIGINALNAME = parcel.readString(),
        kmOrgFileDocumentFILENAME = parcel.readString(),
        FILENAME = parcel.readString(),
        CREATEDON = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(FID)
        parcel.writeString(ORIGINALNAME)
        parcel.writeString(kmOrgFileDocumentFILENAME)
        parcel.writeString(FILENAME)
        parcel.writeString(CREATEDON)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyDocsDetailItem> {
        override fun createFromParcel(parcel: Parcel): MyDocsDetailItem = MyDocsDetailItem(parcel)

        override fun newArray(size: Int): Array<MyDocsDetailItem?> = arrayOfNulls(size)
    }
}
