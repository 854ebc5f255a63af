/*
 * Holds one survey's data as Gson parses it from upper-case JSON keys, with every field nullable
 * so that a missing key leaves null, and passes it between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle all thirteen fields in the same order and
 * with the same encoding: strings are written directly and nullable ints carry a presence flag.
 * Any field that is added, removed or moved must change in both places.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Because this is a data class, equality, hashCode and copy cover only the constructor properties,
 * not the computed aliases below.
 */
data class SurveyResultItem(
    @SerializedName("IS_MENDATORY") val iSMENDATORY: Int? = null,
    @SerializedName("PRIVACY") val pRIVACY: Int? = null,
    @SerializedName("FILTER_TYPE") val fILTERTYPE: String? = null,
    @SerializedName("HAS_ATTEMPTED") val hASATTEMPTED: Int? = null,
    @SerializedName("SURVEY_END_DATE") val sURVEYENDDATE: String? = null,
    @SerializedName("SURVEY_START_DATE") val sURVEYSTARTDATE: String? = null,
    @SerializedName("SID") val sID: Int? = null,
    @SerializedName("VISIBILITY") val vISIBILITY: Int? = null,
    @SerializedName("SURVEY_NAME") val sURVEYNAME: String? = null,
    @SerializedName("CURRENT_STATUS") val cURRENTSTATUS: String? = null,
    @SerializedName("SURVEY_TYPE") val sURVEYTYPE: String? = null,
    @SerializedName("SURVEY_DESCRIPTION") val sURVEYDESCRIPTION: String? = null,
    @SerializedName("TOTAL_QUESTIONS") val tOTALQUESTIONS: Int? = null
): Parcelable {
    // The upper-case names the survey rows read and the lower-case names the survey list screen reads.
    @get:JvmName("getSURVEYNAME_") val SURVEYNAME: String? get() = sURVEYNAME
    /**
     * The alias on the line above and the aliases here need JvmName: SURVEYNAME and sURVEYNAME,
     * for example, would both compile to a JVM getter named getSURVEYNAME.
     */
    @get:JvmName("getTOTALQUESTIONS_") val TOTALQUESTIONS: Int? get() = tOTALQUESTIONS
    @get:JvmName("getHASATTEMPTED_") val HASATTEMPTED: Int? get() = hASATTEMPTED
    @get:JvmName("getCURRENTSTATUS_") val CURRENTSTATUS: String? get() = cURRENTSTATUS
    @get:JvmName("getSID_") val SID: Int? get() = sID
    /**
     * These lower-case aliases get distinct getter names, such as getSurveyname, so they need no
     * renaming, and each returns its constructor field unchanged.
     */
    val hasattempted: Int? get() = hASATTEMPTED
    val currentstatus: String? get() = cURRENTSTATUS
    val sid: Int? get() = sID
    val surveyname: String? get() = sURVEYNAME
    val surveydescription: String? get() = sURVEYDESCRIPTION
    val ismendatory: Int? get() = iSMENDATORY
    val visibility: Int? get() = vISIBILITY

    // Nullable ints are stored as a presence flag (0 = null, 1 = present) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    /**
     * Writes fields in exactly the order the Parcel constructor reads them. A null int takes one
     * slot, 0, while sID = 42 takes two, 1 then 42, so any mismatch would shift every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        iSMENDATORY?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
        pRIVACY?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(fILTERTYPE)
        hASATTEMPTED?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(sURVEYENDDATE)
        dest.writeString(sURVEYSTARTDATE)
        sID?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
        vISIBILITY?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
        dest.writeString(sURVEYNAME)
        dest.writeString(cURRENTSTATUS)
        dest.writeString(sURVEYTYPE)
        dest.writeString(sURVEYDESCRIPTION)
        tOTALQUESTIONS?.let { dest.writeInt(1); dest.writeInt(it) } ?: kotlin.run { dest.writeInt(0) }
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the static CREATOR field, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<SurveyResultItem> {
        override fun createFromParcel(parcel: Parcel): SurveyResultItem {
            return SurveyResultItem(parcel)
        }

        override fun newArray(size: Int): Array<SurveyResultItem?> {
            return arrayOfNulls(size)
        }
    }
}
