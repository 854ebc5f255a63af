/*
 * Carries a skill list and its total count, read by Gson from the TOTAL and ROWS keys and passed
 * through Android parcels. writeToParcel writes the count and then each row via
 * SkillsItem.writeToParcel, and CREATOR reads the same values back in the same order through
 * SkillsItem.CREATOR.
 */
package com.ixvator.pms.pojo.engage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class SkillsBaseResponse(@SerializedName("TOTAL")
                              val tOTAL: Int? = null,
                              @SerializedName("ROWS")
                              val ROWS: List<SkillsItem?>? = null) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Each nullable field gets a 0/1 presence flag first. For example, TOTAL 5 with two rows
     * writes 1, 5, 1, 2 and then both rows, while a response with both fields null writes just 0,
     * 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tOTAL == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tOTAL)
        }
        if (ROWS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ROWS.size)
            for (item in ROWS) {
                // Rows are written with no per-row flag, so a null entry throws here.
                item!!.writeToParcel(parcel, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkillsBaseResponse?> = object : Parcelable.Creator<SkillsBaseResponse?> {
            override fun createFromParcel(parcel: Parcel): SkillsBaseResponse? {
                return SkillsBaseResponse(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else ArrayList<SkillsItem?>().also { list -> repeat(parcel.readInt()) { list.add(SkillsItem.CREATOR.createFromParcel(parcel)) } }
                )
            }

            override fun newArray(size: Int): Array<SkillsBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
