/*
 * Holds one key result's details, filled from JSON through the Gson key names and passed between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR.createFromParcel reads them back in that order, passing them by position to the
 * constructor. The write order, the read order and the constructor parameter order must therefore
 * stay identical. Nullable Int fields carry a presence flag before their value.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key missing from the JSON leaves its field null.
 */
data class KrDetailsItem(

        @field:SerializedName("obj_id")
        val objId: Int? = null,

        @field:SerializedName("kr_input_type")
        val krInputType: Int? = null,

        @field:SerializedName("unit_symbol")
        val unitSymbol: String? = null,

        @field:SerializedName("kr_type")
        val krType: String? = null,

        @field:SerializedName("unit_type_slug")
        val unitTypeSlug: String? = null,

        @field:SerializedName("kr_id")
        val krId: Int? = null,

        @field:SerializedName("kr_achievement_percentage")
        val krAchievementPercentage: String? = null,

        @field:SerializedName("OBJ_NAME")
        val oBJNAME: String? = null,

        @field:SerializedName("OWNER_ID")
        val oWNERID: Int? = null,

        @field:SerializedName("unit_type_name")
        val unitTypeName: String? = null,

        @field:SerializedName("end_target")
        val endTarget: String? = null,

        @field:SerializedName("OWNER_NAME")
        val oWNERNAME: String? = null,

        @field:SerializedName("input_type_name")
        val inputTypeName: String? = null,

        @field:SerializedName("KR_NAME")
        val kRNAME: String? = null,

        @field:SerializedName("start_target")
        val startTarget: String? = null
) : Parcelable {
    /**
     * writeInt cannot take null, so each nullable Int is preceded by a flag: 0 means null and no
     * value follows, 1 means the value follows. For example, krId = 7 writes 1 then 7, while a
     * null krId writes only 0. Strings go straight through writeString, which accepts null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (objId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(objId)
        }
        if (krInputType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(krInputType)
        }
        dest.writeString(unitSymbol)
        dest.writeString(krType)
        dest.writeString(unitTypeSlug)
        if (krId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(krId)
        }
        dest.writeString(krAchievementPercentage)
        dest.writeString(oBJNAME)
        if (oWNERID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(oWNERID)
        }
        dest.writeString(unitTypeName)
        dest.writeString(endTarget)
        dest.writeString(oWNERNAME)
        dest.writeString(inputTypeName)
        dest.writeString(kRNAME)
        dest.writeString(startTarget)
    }

    /**
     * Zero means no special objects, such as file descriptors, are in the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android locates the unmarshaller through a static member named CREATOR, so this companion's
     * name must stay.
     */
    companion object CREATOR : Parcelable.Creator<KrDetailsItem> {
        override fun createFromParcel(parcel: Parcel): KrDetailsItem {
            // Each Int flag is read before its value, and the value is read only when the flag is
            // nonzero. This consumes exactly what writeToParcel wrote, keeping the later reads
            // aligned.
            return KrDetailsItem(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        /**
         * Used when a Parcel holds an array of these items; the slots start as null.
         */
        override fun newArray(size: Int): Array<KrDetailsItem?> {
            return arrayOfNulls(size)
        }
    }
}
