/*
 * Carries a note, a list of file strings and an optional ID for a work-details request, with Gson
 * key names and Parcel support. The write order is ID flag and value, then notes, then the file
 * list, and it matches the read order of the Parcel constructor.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TraveldeskNoteRequest(
    @SerializedName("ID") val iD: Int? = null,
    @SerializedName("WORK_DETAILS_NOTES") val workDetailNotes: String? = null,
    @SerializedName("work_details_files") val workFiles: List<String> = arrayListOf(),
) : Parcelable {
    /**
     * Both extra properties just return iD. Their JvmName annotations keep the JVM getter names
     * apart from iD's own getter, and since they have no backing field, Gson does not serialize
     * them.
     */
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.createStringArrayList()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the value when non-null
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(workDetailNotes)
        parcel.writeStringList(workFiles)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TraveldeskNoteRequest> {
        override fun createFromParcel(parcel: Parcel): TraveldeskNoteRequest {
            return TraveldeskNoteRequest(parcel)
        }

        override fun newArray(size: Int): Array<TraveldeskNoteRequest?> {
            return arrayOfNulls(size)
        }
    }

}
