package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class FeedImagesItem(
    @SerializedName("IMAGE_TYPE")
    var iMAGETYPE: String? = null,
    @SerializedName("ORG_ID")
    var oRGID: Int? = null,
    @SerializedName("FEED_ID")
    var fEEDID: Int? = null,
    @SerializedName("CREATED_AT")
    var cREATEDAT: String? = null,
    @SerializedName("ID")
    var iD: Int? = null,
    @SerializedName("FILE_NAME")
    var fILENAME: String? = null,
    @SerializedName("ORIGINAL_NAME")
    var originalName: String? = null
) : Parcelable {
    // The upper-case name the feed rows read and the lower-case name the comment screen reads.
    @get:JvmName("getFILENAME_") @set:JvmName("setFILENAME_") var FILENAME: String?
        get() = fILENAME
        set(value) { fILENAME = value }
    var filename: String?
        get() = fILENAME
        set(value) { fILENAME = value }

    /**
     * Kept outside the constructor, so equals, hashCode, copy and parceling ignore it. It is null
     * after unparceling. Transient: Gson leaves the local file out of the JSON as well.
     */
    @Transient var fileData: File? = null

    /** A file picked on the device for a new post, known by its file name until it is uploaded. */
    constructor(name: String?) : this(fILENAME = name)

    /**
     * Must mirror writeToParcel field for field: string, flagged ORG_ID, flagged FEED_ID, string,
     * flagged ID, then two strings.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iMAGETYPE)
        // Each nullable Int takes one int when null (0) and two when set (1, then the value). For
        // example, oRGID = 7 writes 1, 7.
        if (oRGID == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(oRGID!!)
        }

        if (fEEDID == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(fEEDID!!)
        }

        parcel.writeString(cREATEDAT)

        if (iD == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(iD!!)
        }

        parcel.writeString(fILENAME)

        parcel.writeString(originalName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedImagesItem> {
        override fun createFromParcel(parcel: Parcel): FeedImagesItem {
            return FeedImagesItem(parcel)
        }

        override fun newArray(size: Int): Array<FeedImagesItem?> {
            return arrayOfNulls(size)
        }
    }

}
