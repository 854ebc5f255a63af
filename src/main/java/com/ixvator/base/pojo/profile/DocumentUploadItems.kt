/*
 * Describes one uploaded or required document, holding server fields that Gson maps by the
 * annotated upper-case names, plus local upload state. Only the seven constructor properties
 * travel through a Parcel. Nullable Ints are written as a presence int followed by the value, and
 * strings are written directly because Parcel strings can carry null.
 */
package com.ixvator.base.pojo.profile

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.io.File

data class DocumentUploadItems(
    @SerializedName("OFDID") val oFDID:Int? = null,
    @SerializedName("IS_DOC_PRESENT") val iSDOCPRESENT:Int? = null,
    @SerializedName("CREATED_ON") val cREATEDON:String? = null,
    @SerializedName("FILE_DOCUMENT") val fILEDOCUMENT:String? = null,
    @SerializedName("CATEGORY_NAME") val cATEGORYNAME:String? = null,
    @SerializedName("FILE_NAME") val fILENAME:String? = null,
    @SerializedName("CID") val cID:Int? = null
):Parcelable {
    /**
     * None of the body properties below are written by writeToParcel, so an unparceled instance
     * has their initial values: empty strings, a null file and isValid true.
     */
    @SerializedName("local_file_name")
    var localFileName:String? = ""

    @SerializedName("server_file")
    var serverFileName:String? = ""
    var file:File? = null
    var isValid:Boolean? = true

    @SerializedName("file_error")
    var fileError:String? = ""
    /**
     * The read order must match writeToParcel: the two flagged Ints, the four strings, then the
     * flagged cID.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readInt().let {
            if (it == 0) null else parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let {
            if (it != 0) parcel.readInt() else null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(oFDID.let { if (it != null) 1 else 0 })
            oFDID?.let {
                writeInt(oFDID)
            }
            writeInt(iSDOCPRESENT.let { if (it != null) 1 else 0 })
            iSDOCPRESENT?.let {
                writeInt(iSDOCPRESENT)
            }

            // These four strings are written without a presence flag, because writeString and
            // readString already carry null through.
            writeString(cREATEDON)
            writeString(fILEDOCUMENT)
            writeString(cATEGORYNAME)
            writeString(fILENAME)
            // cID follows the same 1-then-value or lone-0 layout as the other Ints.
            writeInt(cID.let { if (it != null) 1 else 0 })
            cID?.let {
                writeInt(cID)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DocumentUploadItems> {
        override fun createFromParcel(parcel: Parcel): DocumentUploadItems {
            return DocumentUploadItems(parcel)
        }

        override fun newArray(size: Int): Array<DocumentUploadItems?> {
            return arrayOfNulls(size)
        }
    }
}
