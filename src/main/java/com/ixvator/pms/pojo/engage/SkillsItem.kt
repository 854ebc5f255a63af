/*
 * Describes one skill record: its name, description, status, creation time and creator, filled by
 * Gson and passed through Android parcels. writeToParcel and CREATOR's createFromParcel must
 * handle the eight fields in the same order, because a parcel carries no field names. toString
 * shows only the skill name.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkillsItem(@SerializedName("CREATED_BY_EMPLOYEE_ID")
                      val cREATEDBYEMPLOYEEID: Int? = null,
                      @SerializedName("SKILL_NAME")
                      val SKILLNAME: String? = null,
                      @SerializedName("STATUS")
                      val sTATUS: Int? = null,
                      @SerializedName("CREATED_ON")
                      val CREATEDON: String? = null,
                      @SerializedName("ID")
                      val iD: Int? = null,
                      @SerializedName("SKILL_DESCRIPTION")
                      val sKILLDESCRIPTION: String? = null,
                      @SerializedName("CREATED_BY_EMPLOYEE_CODE")
                      val cREATEDBYEMPLOYEECODE: String? = null,
                      @SerializedName("CREATED_BY_EMPLOYEE")
                      val cREATEDBYEMPLOYEE: String? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nullable Ints get a 0/1 presence flag before the value, while Strings go straight to
     * writeString. For example, a null status writes 0 in its slot, and ID 7 writes 1, 7 in its
     * slot.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cREATEDBYEMPLOYEEID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(cREATEDBYEMPLOYEEID)
        }
        parcel.writeString(SKILLNAME)
        if (sTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sTATUS)
        }
        parcel.writeString(CREATEDON)
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        parcel.writeString(sKILLDESCRIPTION)
        parcel.writeString(cREATEDBYEMPLOYEECODE)
        parcel.writeString(cREATEDBYEMPLOYEE)
    }

    /**
     * A null skill name becomes an empty string rather than the text null.
     */
    override fun toString() = SKILLNAME ?: ""

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillsItem?> = object : Parcelable.Creator<SkillsItem?> {
            override fun createFromParcel(parcel: Parcel): SkillsItem? {
                // Arguments are evaluated left to right, so each readInt and readString consumes
                // the parcel in the order writeToParcel produced. Reordering either side would
                // shift every later field.
                return SkillsItem(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SkillsItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
