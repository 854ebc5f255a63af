package com.ixvator.base.pojo.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A document of the employee: its id, category, name and description, validity and reminder
 * dates, and the stored file (the kmOrgFileDocument... values come from the joined file record).
 */
data class MyDocsDetailItem(
    @SerializedName("FID") var FID: Int? = null,
    @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @SerializedName("CID") var CID: Int? = null,
    @SerializedName("CAT_ID") var CATID: Int? = null,
    @SerializedName("CATEGORY_NAME") var CATEGORYNAME: String? = null,
    @SerializedName("DOCUMENT_NAME") var DOCUMENTNAME: String? = null,
    @SerializedName("DESCRIPTION") var DESCRIPTION: String? = null,
    @SerializedName("VALID_UNTILL") var VALIDUNTILL: String? = null,
    @SerializedName("REMINDER_DATE") var REMINDERDATE: String? = null,
    @SerializedName("UPLOAD_DOCUMENT") var UPLOADDOCUMENT: String? = null,
    @SerializedName("ORIGINAL_NAME") var ORIGINALNAME: String? = null,
    @SerializedName("CREATED_ON") var CREATEDON: String? = null,
    @SerializedName("kmOrgFileDocument.FILE_DOCUMENT") var kmOrgFileDocumentFILEDOCUMENT: String? = null,
    @SerializedName("kmOrgFileDocument.FILE_NAME") var kmOrgFileDocumentFILENAME: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        FID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CATID = parcel.readValue(Int::class.java.classLoader) as Int?,
        CATEGORYNAME = parcel.readString(),
        DOCUMENTNAME = parcel.readString(),
        DESCRIPTION = parcel.readString(),
        VALIDUNTILL = parcel.readString(),
        REMINDERDATE = parcel.readString(),
        UPLOADDOCUMENT = parcel.readString(),
        ORIGINALNAME = parcel.readString(),
        CREATEDON = parcel.readString(),
        kmOrgFileDocumentFILEDOCUMENT = parcel.readString(),
        kmOrgFileDocumentFILENAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(FID)
        parcel.writeValue(EMPLOYEEID)
        parcel.writeValue(CID)
        parcel.writeValue(CATID)
        parcel.writeString(CATEGORYNAME)
        parcel.writeString(DOCUMENTNAME)
        parcel.writeString(DESCRIPTION)
        parcel.writeString(VALIDUNTILL)
        parcel.writeString(REMINDERDATE)
        parcel.writeString(UPLOADDOCUMENT)
        parcel.writeString(ORIGINALNAME)
        parcel.writeString(CREATEDON)
        parcel.writeString(kmOrgFileDocumentFILEDOCUMENT)
        parcel.writeString(kmOrgFileDocumentFILENAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyDocsDetailItem> {
        override fun createFromParcel(parcel: Parcel): MyDocsDetailItem = MyDocsDetailItem(parcel)

        override fun newArray(size: Int): Array<MyDocsDetailItem?> = arrayOfNulls(size)
    }
}
