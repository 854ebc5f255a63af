/*
 * Represents one file attached to a feedback entry, filled by Gson from uppercase JSON keys and
 * carried across Android components as a Parcelable. The two nullable Ints, iD and feedbackId,
 * each take a presence flag in the Parcel, and the three file strings are written directly. The
 * Creator must read the values back in the same order they were written.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FeedbackAttachmentsItems(@SerializedName("ID") val iD: Int? = null,
                                    @SerializedName("FEEDBACK_ID") val feedbackId: Int? = null,
                                    @SerializedName("FILE_NAME") val fileName: String? = null,
                                    @SerializedName("FILE_PATH") val filePath: String? = null,
                                    @SerializedName("FILE_TYPE") val fileType: String? = null) : Parcelable {


    override fun describeContents(): Int {
        return 0
    }
    /**
     * Both Ints use the presence-flag form. A null iD writes only 0, while a feedbackId of 12
     * writes 1 and then 12. A set field takes two Int slots and a null one takes a single slot.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (iD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iD)
        }

        if (feedbackId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(feedbackId)
        }
        dest.writeString(fileName)
        dest.writeString(filePath)
        dest.writeString(fileType)
    }
    class Creator : Parcelable.Creator<FeedbackAttachmentsItems> {
        override fun createFromParcel(parcel: Parcel): FeedbackAttachmentsItems {
            // The reads mirror writeToParcel: two flag-guarded Ints, then the file name, path and
            // type as strings.
            return FeedbackAttachmentsItems(
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }
        override fun newArray(size: Int): Array<FeedbackAttachmentsItems?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FeedbackAttachmentsItems> = Creator()
    }
}
