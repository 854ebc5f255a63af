/*
 * Carries a date-range request with a reason, named for JSON by its SerializedName keys and passed
 * between Android components as a Parcelable; CREATOR rebuilds it through the Parcel constructor,
 * which must read fields in the order writeToParcel writes them.
 */
package com.ixvator.base.pojo.apply

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class ApplyODRangeRequest(
    @SerializedName("from_date")
    var fromDate: List<String>? = java.util.ArrayList<String>(),

    @SerializedName("to_date")
    var toDate: List<String>? = java.util.ArrayList<String>(),

    @SerializedName("reason")
    var rEASON: String? = null,

    @SerializedName("SOURCE")
    val source: String = "android",

    ) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getREASONAlias") @set:JvmName("setREASONAlias") var REASON: String?
        get() = rEASON
        set(value) { rEASON = value }

    /**
     * Declared outside the constructor, so file and fileName are left out of equals, hashCode and
     * copy and are not written to the parcel.
     */
    var file: File? = null
    var fileName: String? = null

    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(fromDate)
        parcel.writeStringList(toDate)
        parcel.writeString(rEASON)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ApplyODRangeRequest> {
        override fun createFromParcel(parcel: Parcel): ApplyODRangeRequest {
            return ApplyODRangeRequest(parcel)
        }

        override fun newArray(size: Int): Array<ApplyODRangeRequest?> {
            return arrayOfNulls(size)
        }
    }


}
