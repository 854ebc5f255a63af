/*
 * Carries the edited fields of a task, each mapped by Gson to an upper-case JSON key, and
 * implements Parcelable by hand. writeToParcel writes the fields in declaration order. Each
 * nullable int is written as a presence flag plus its value, and the employee list as a count plus
 * its ints. Creator.createFromParcel reads them back in exactly that order to rebuild the
 * constructor arguments, and CREATOR is the static field Android uses to find that reader.
 */
package com.ixvator.base.pojo.task

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class EditTaskRequest(
    @SerializedName(value = "TASK_ID")
    val tASKID: Int?  = null,
    @SerializedName(value = "TASK_NAME")
    val tASKNAME: String? = null,
    @SerializedName(value = "CATEGORY_ID")
    val cATEGORYID: Int? = null,
    @SerializedName(value = "TASK_COLOR")
    val tASKCOLOR: String? = null,
    @SerializedName(value = "EMPLOYEE_ID")
    val eMPLOYEEID: List<Int> = ArrayList(),
    @SerializedName(value = "ASSIGN_DATE")
    val aSSIGNDATE: String? = null,
    @SerializedName(value = "END_DATE")
    val eNDDATE: String? = null,
    @SerializedName(value = "START_TIME")
    val sTARTTIME: String? = null,
    @SerializedName(value = "END_TIME")
    val eNDTIME: String? = null,
    @SerializedName(value = "REMARKS")
    val remarks: String? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable ids are written as a presence flag followed by the value
        val tASKID = this.tASKID
        if (tASKID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tASKID)
        }
        parcel.writeString(tASKNAME)
        val cATEGORYID = this.cATEGORYID
        if (cATEGORYID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cATEGORYID)
        }
        parcel.writeString(tASKCOLOR)
        // The size comes first so the reader knows how many ints follow; for example, ids [4, 9]
        // are written as 2, 4, 9.
        parcel.writeInt(eMPLOYEEID.size)
        eMPLOYEEID.forEach {
            parcel.writeInt(it)
        }
        parcel.writeString(aSSIGNDATE)
        parcel.writeString(eNDDATE)
        parcel.writeString(sTARTTIME)
        parcel.writeString(eNDTIME)
        parcel.writeString(remarks)
    }

    override fun describeContents(): Int {
        return 0

    }

    class Creator : Parcelable.Creator<EditTaskRequest> {
        override fun createFromParcel(parcel: Parcel): EditTaskRequest {
            // Kotlin evaluates these arguments left to right, so each read lines up with the
            // matching write above. Reordering either side shifts every later field.
            return EditTaskRequest(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                mutableListOf<Int>().apply {
                    val size = parcel.readInt()
                    for (i in 0 until size) {
                        add(parcel.readInt())
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EditTaskRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditTaskRequest> = Creator()
    }
}
