/*
 * Models one feedback rating row, with uppercase JSON keys mapped by Gson, and passes it through
 * Android Parcels. The write order is feedback id, rating, creation time string, id and name.
 * createFromParcel reads in exactly that order and takes a flag before each Int.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FEEDBACKRATINGSItem(@SerializedName("FEEDBACK_ID") val fEEDBACKID: Int?= null,
                               @SerializedName("RATING") val RATING: Int?= null,
                               @SerializedName("CREATED_ON") val CREATEDON: String?= null,
                               @SerializedName("ID") val iD: Int?= null,
                               @SerializedName("NAME") val NAME: String?= null):Parcelable
{
    override fun describeContents(): Int {
        return 0
    }
    // Each nullable Int is written as a presence flag (0 = null, 1 = a value follows) and then the
    // value, so null stays distinct from 0. For example, RATING 4 writes 1, 4, while a null RATING
    // writes only 0.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (fEEDBACKID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(fEEDBACKID)
        }

        if (RATING == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(RATING)
        }
        // CREATED_ON stays a raw string, so a null value travels through writeString without its
        // own flag.
        dest.writeString(CREATEDON)
        if (iD == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(iD)
        }
        dest.writeString(NAME)
    }
    class Creator : Parcelable.Creator<FEEDBACKRATINGSItem> {
        override fun createFromParcel(parcel: Parcel): FEEDBACKRATINGSItem {
            // Each nullable Int reads its flag first and reads the value only when the flag is
            // nonzero, which matches the write side. Kotlin evaluates the arguments from left to
            // right, so the reads stay in step with the writes. A flag of 0 yields null without
            // taking another Int from the Parcel.
            return FEEDBACKRATINGSItem(
                if(parcel.readInt()==0) null else parcel.readInt(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString(),
                if(parcel.readInt()==0) null else parcel.readInt(),
                parcel.readString())
        }
        override fun newArray(size: Int): Array<FEEDBACKRATINGSItem?> {
            return arrayOfNulls(size)
        }
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FEEDBACKRATINGSItem> = Creator()
    }
}
