/*
 * Carries one interview status record, parsed by Gson from upper-case JSON keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order: three nullable Ints, each preceded by a presence flag, then
 * the name string.
 */
package com.ixvator.ats.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class InterviewStatusItem(
    @SerializedName("TYPE_ID") val tYPEID: Int? = null,
    @SerializedName("ID") val iD: Int? = null,
    @SerializedName("STATUS_ID") val sTATUSID: Int? = null,
    @SerializedName("STATUS_NAME") val sTATUSNAME: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int gets a flag first: 0 for null, or 1 followed by the value. For
        // example, tYPEID=3, iD=null and sTATUSID=7 write 1, 3, 0, 1, 7.
        if(tYPEID == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(tYPEID)
        }
        if(iD == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(iD)
        }
        if(sTATUSID == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(sTATUSID)
        }
        dest.writeString(sTATUSNAME)
    }

    companion object CREATOR : Parcelable.Creator<InterviewStatusItem> {
        override fun createFromParcel(parcel: Parcel): InterviewStatusItem {
            // Kotlin evaluates arguments left to right, so each flag read is followed by its value
            // read in the same order they were written.
            return InterviewStatusItem(
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                if(parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<InterviewStatusItem?> {
            return arrayOfNulls(size)
        }
    }
}
