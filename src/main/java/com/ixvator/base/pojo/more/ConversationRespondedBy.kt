/*
 * Holds the last, middle and EMPLOYEE_NAME fields of whoever responded, as Gson maps them from
 * JSON, and passes them through a Parcel as three nullable strings.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ConversationRespondedBy(

	@SerializedName("EMPLOYEE_LAST_NAME")
	val eMPLOYEELASTNAME: String? = null,

	@SerializedName("EMPLOYEE_MIDDLE_NAME")
	val eMPLOYEEMIDDLENAME: String? = null,

	@SerializedName("EMPLOYEE_NAME")
	val eMPLOYEENAME: String? = null
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(eMPLOYEELASTNAME)
        dest.writeString(eMPLOYEEMIDDLENAME)
        dest.writeString(eMPLOYEENAME)
    }

    companion object CREATOR : Parcelable.Creator<ConversationRespondedBy> {
        override fun createFromParcel(parcel: Parcel): ConversationRespondedBy {
            // Kotlin evaluates arguments left to right, so the three reads fill last name, middle
            // name and name in the order writeToParcel wrote them. Reordering either side would
            // silently swap the fields.
            return ConversationRespondedBy(parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ConversationRespondedBy?> {
            return arrayOfNulls(size)
        }
    }
}
