/*
 * Pairs an attachment's local name and File with its name on the server. Gson maps the fields to
 * the JSON keys shown in the annotations. The Parcelable methods copy the fields between Android
 * components, writing and reading the three values in the same fixed order.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.io.File

data class MultiFileItem(
    @SerializedName("local_file_name")
    var localFileName: String? = null,

    @SerializedName("file")
    var file: File? = null,

    @SerializedName("server_file")
    var serverFileName: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(localFileName)
        // java.io.File implements Serializable, so it travels as a serialized object and
        // createFromParcel casts it back to File?.
        parcel.writeSerializable(file)
        parcel.writeString(serverFileName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultiFileItem> {
        override fun createFromParcel(parcel: Parcel): MultiFileItem {
            return MultiFileItem(
                parcel.readString(),
                parcel.readSerializable() as File?,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<MultiFileItem?> {
            return arrayOfNulls(size)
        }
    }
}
