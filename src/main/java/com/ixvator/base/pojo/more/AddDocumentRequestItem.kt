/*
 * Holds one document entry: a name, category and FID ids, an upload file, a path, end and reminder
 * dates and a reason. Gson maps these fields to upper-case JSON keys. The Parcel constructor and
 * writeToParcel must keep the same field order and 0/1 presence flags for the nullable Int and
 * UploadFile values. Alias properties expose the same backing fields under other names, and an
 * error map rides along outside the parcel.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddDocumentRequestItem(
    @SerializedName("DOCUMENT_NAME")
    var dOCUMENTNAME: String? = null,
    @SerializedName("CAT_ID")
    val cATID: Int? = null,
    @SerializedName("FID")
    val fID: Int? = null,
    @SerializedName("UPLOAD_DOCUMENT")
    var uPLOADDOCUMENT: UploadFile? = null,
    @SerializedName("filePath")
    var filePath: String? = null,
    @SerializedName("END_DATE")
    var eNDDATE: String? = null,
    @SerializedName("REASON")
    var rEASON: String? = null,
    @SerializedName("REMINDER_DATE")
    var rEMINDERDATE: String? = null
) : Parcelable {
    // Nullable values are preceded by a 0/1 presence marker.
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else UploadFile.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    /**
     * The map is declared in the body, so the data class's equals, hashCode, copy and toString
     * leave it out. writeToParcel never writes it, so it is empty after a parcel round trip.
     */
    var error: HashMap<String, String?> = hashMapOf()

    /**
     * The trailing-underscore JvmName is needed because the getter for dOCUMENTNAME already
     * compiles to getDOCUMENTNAME, and without it the two JVM signatures would clash.
     */
    @get:JvmName("getDOCUMENTNAME_") val DOCUMENTNAME: String? get() = dOCUMENTNAME
    @get:JvmName("getfid_") val fid: Int? get() = fID
    @get:JvmName("getUPLOADDOCUMENT_") @set:JvmName("setUPLOADDOCUMENT_") var UPLOADDOCUMENT: UploadFile?
        get() = uPLOADDOCUMENT
        set(value) { uPLOADDOCUMENT = value }
    /**
     * UPLOADDOCUMENT and uploaddocument both read and write uPLOADDOCUMENT, so a change through
     * either is seen through the other.
     */
    @get:JvmName("getuploaddocument_") @set:JvmName("setuploaddocument_") var uploaddocument: UploadFile?
        get() = uPLOADDOCUMENT
        set(value) { uPLOADDOCUMENT = value }
    @get:JvmName("getenddate_") @set:JvmName("setenddate_") var enddate: String?
        get() = eNDDATE
        set(value) { eNDDATE = value }
    @get:JvmName("getreminderdate_") @set:JvmName("setreminderdate_") var reminderdate: String?
        get() = rEMINDERDATE
        set(value) { rEMINDERDATE = value }

    /**
     * The write order must match the constructor's read order: the name, then flagged cATID, then
     * flagged fID, then the flagged upload, then four strings. Reordering one side misreads every
     * later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dOCUMENTNAME)
        val cATID = cATID
        if (cATID == null) {
            parcel.writeInt(0)
        } else {
            // For example, cATID 7 writes 1 then 7, while a null cATID writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(cATID)
        }
        val fID = fID
        if (fID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fID)
        }
        val uPLOADDOCUMENT = uPLOADDOCUMENT
        if (uPLOADDOCUMENT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The UploadFile is written inline by its own writeToParcel, and UploadFile.CREATOR
            // reads it back from the same position.
            uPLOADDOCUMENT.writeToParcel(parcel, flags)
        }
        parcel.writeString(filePath)
        parcel.writeString(eNDDATE)
        parcel.writeString(rEASON)
        parcel.writeString(rEMINDERDATE)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddDocumentRequestItem> {
        override fun createFromParcel(parcel: Parcel): AddDocumentRequestItem {
            return AddDocumentRequestItem(parcel)
        }

        override fun newArray(size: Int): Array<AddDocumentRequestItem?> {
            return arrayOfNulls(size)
        }
    }
}
