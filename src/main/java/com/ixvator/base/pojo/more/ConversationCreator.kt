/*
 * Holds three name fields for a conversation creator, which Gson fills from the EMPLOYEE_* keys,
 * and writes them into a Parcel as three nullable strings. createFromParcel reads them back by
 * position, so its read order must match the write order in writeToParcel.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConversationCreator(

	@SerializedName("EMPLOYEE_LAST_NAME")
	val eMPLOYEELASTNAME: String? = null,

	@SerializedName("EMPLOYEE_MIDDLE_NAME")
	val eMPLOYEEMIDDLENAME: String? = null,

	@SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
): Parcelable {
    /**
     * Renamed getter that avoids a JVM signature clash with getEMPLOYEENAME, which is generated
     * for eMPLOYEENAME.
     */
    @get:JvmName("getEMPLOYEENAME_") val EMPLOYEENAME: String? get() = eMPLOYEENAME
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eMPLOYEELASTNAME)
        dest.writeString(eMPLOYEEMIDDLENAME)
        dest.writeString(eMPLOYEENAME)
    }

    companion object CREATOR : Parcelable.Creator<ConversationCreator> {
        override fun createFromParcel(parcel: Parcel): ConversationCreator {
            return ConversationCreator(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConversationCreator?> {
            return arrayOfNulls(size)
        }
    }
}
