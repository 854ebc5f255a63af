/*
 * Holds one shift's settings as parsed from JSON by Gson, and lets the object travel between
 * Android components as a Parcelable. Gson fills the properties by their SerializedName keys. The
 * Parcel constructor rebuilds an instance by reading the fields back in exactly the order
 * writeToParcel wrote them, and CREATOR connects the platform to that constructor. Nullable Int
 * fields cross the parcel as a presence flag plus a value, String fields go through writeString
 * and readString, and Any fields go through writeValue and readValue with their type tags. A few
 * read-only aliases expose the same stored values under extra getter names.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable with a null default, so Kotlin also emits a no-argument constructor.
 * Gson can build the object through it and then set fields reflectively, leaving any key missing
 * from the JSON as null. Properties typed Any hold whatever Gson makes of the JSON value: a String
 * for text, a Double for any number, a Boolean, a Map for an object, a List for an array, or null.
 * equals, hashCode, toString and copy cover only these primary-constructor properties, not the
 * aliases below.
 */
data class ShiftDetail(
    @SerializedName("ORG_ID")
    val oRGID: Int?=null,
    @SerializedName("IS_DEFINED_ORDER")
    val iSDEFINEDORDER: Int?=null,
    @SerializedName("GRACE_EARLY")
    val gRACEEARLY: Int?=null,
    @SerializedName("SHIFT_TYPE")
    val sHIFTTYPE: String?=null,
    @SerializedName("LATE_DAYS_LEAVE")
    val lATEDAYSLEAVE: String?=null,
    @SerializedName("SHFTID")
    val sHFTID: Int?=null,
    @SerializedName("AUTO_PUNCH")
    val aUTOPUNCH: String?=null,
    @SerializedName("EXCLUDE_BREAKTIME")
    val excludeBreakTime: String?=null,
    @SerializedName("TOTAL_SHIFT_DURATION")
    val tOTALSHIFTDURATION: String?=null,
    @SerializedName("WEB_PUNCHIN")
    val wEBPUNCHIN: String?=null,
    @SerializedName("END_TIME")
    val eNDTIME: Any?=null,
    @SerializedName("GRACE_COME_LATE_TYPE")
    val gRACECOMELATETYPE: Any?=null,
    @SerializedName("MANUAL_WORKING_DAYS")
    val mANUALWORKINGDAYS: Int?=null,
    @SerializedName("WORKING_DAY_MULTIPLE")
    val wORKINGDAYMULTIPLE: Int?=null,
    @SerializedName("MARK_FULL_DAY_ABSENT")
    val mARKFULLDAYABSENT: Any?=null,
    @SerializedName("PUNCH_IN_LEVERAGE")
    val pUNCHINLEVERAGE: Int?=null,
    @SerializedName("WEEK_OFF")
    val wEEKOFF: String?=null,
    @SerializedName("MIN_HOURS_HALF_DAY")
    val mINHOURSHALFDAY: String?=null,
    @SerializedName("DEDUCT_DAYS_LEAVE")
    val dEDUCTDAYSLEAVE: String?=null,
    @SerializedName("CREATED_BY")
    val cREATEDBY: Int?=null,
    @SerializedName("FULL_DAY_ABSENT_TIME")
    val fULLDAYABSENTTIME: Any?=null,
    @SerializedName("GRACE_COME_EARLY_TYPE")
    val gRACECOMEEARLYTYPE: Any?=null,
    @SerializedName("SHIFT_NAME")
    val sHIFTNAME: String?=null,
    @SerializedName("IS_NEW_SHIFT")
    val iSNEWSHIFT: String?=null,
    @SerializedName("SHIFT_STATUS")
    val sHIFTSTATUS: Int?=null,
    @SerializedName("COMPOOFF_EXPIRY_DAYS")
    val cOMPOOFFEXPIRYDAYS: Any?=null,
    @SerializedName("TIME_ZOME_ID")
    val tIMEZOMEID: Int?=null,
    @SerializedName("SECOND_HALF_IN_TIME")
    val sECONDHALFINTIME: Any?=null,
    @SerializedName("ENFORCE_SANDWICH")
    val eNFORCESANDWICH: Int?=null,
    @SerializedName("TIME_ZOME")
    val tIMEZOME: String?=null,
    @SerializedName("WEEK_OFF_NEW")
    val wEEKOFFNEW: Any?=null,
    @SerializedName("CREATED_ON")
    val cREATEDON: String?=null,
    @SerializedName("HALF_DAY_ABSENT_TIME")
    val hALFDAYABSENTTIME: Any?=null,
    @SerializedName("GRACE_LATE")
    val gRACELATE: Int?=null,
    @SerializedName("EARLY_LEAVING_ALLOWED")
    val eARLYLEAVINGALLOWED: Int?=null,
    @SerializedName("FIRST_HALF_IN_TIME")
    val fIRSTHALFINTIME: String?=null,
    @SerializedName("SECOND_HALF_OUT_TIME")
    val sECONDHALFOUTTIME: String?=null,
    @SerializedName("SHIFT_CODE")
    val sHIFTCODE: String?=null,
    @SerializedName("START_TIME")
    val sTARTTIME: Any?=null,
    @SerializedName("DAY_END_TIME")
    val dAYENDTIME: String?=null,
    @SerializedName("REGULARISATION_JSON")
    val rEGULARISATIONJSON: String?=null,
    @SerializedName("END_TIME_OLD")
    val eNDTIMEOLD: Any?=null,
    @SerializedName("MIN_HOURS_FULL_DAY")
    val mINHOURSFULLDAY: String?=null,
    @SerializedName("MARK_HALF_DAY_ABSENT")
    val mARKHALFDAYABSENT: Any?=null,
    @SerializedName("BREAK_START_TIME")
    val bREAKSTARTTIME: Any?=null,
    @SerializedName("PAY_EXTRA_WORKS")
    val pAYEXTRAWORKS: Int?=null,
    @SerializedName("DELETE_STATUS")
    val dELETESTATUS: Int?=null,
    @SerializedName("LATE_COMING_BASED")
    val lATECOMINGBASED: String?=null,
    @SerializedName("PENALTY_CONFIGURATION_JSON")
    val pENALTYCONFIGURATIONJSON: String?=null,
    @SerializedName("GRACE_COME_LATE")
    val gRACECOMELATE: Any?=null,
    @SerializedName("LATE_PENALIZED")
    val lATEPENALIZED: Int?=null,
    @SerializedName("LEAVE_ORDER")
    val lEAVEORDER: String?=null,
    @SerializedName("START_TIME_OLD")
    val sTARTTIMEOLD: String?=null,
    @SerializedName("CLOCKIN_CUTOFF_TIME")
    val cLOCKINCUTOFFTIME: Any?=null,
    @SerializedName("MIN_HOURS_HALF_DAY_OLD")
    val mINHOURSHALFDAYOLD: Any?=null,
    @SerializedName("ASSIGN_COLOR")
    val aSSIGNCOLOR: String?=null,
    @SerializedName("LEAVE_DEDUCT")
    val lEAVEDEDUCT: Int?=null,
    @SerializedName("BIOMETRIC_ATTENDANCE")
    val bIOMETRICATTENDANCE: String?=null,
    @SerializedName("GRACE_COME_EARLY")
    val gRACECOMEEARLY: Any?=null,
    @SerializedName("BREAK_END_TIME")
    val bREAKENDTIME: Any?=null,
    @SerializedName("MOBILE_PUNCHIN")
    val mOBILEPUNCHIN: String?=null,
    @SerializedName("ENABLE_SELFIE_ATTENDANCE")
    val selfieEnabled: Int?=null,
    @SerializedName("UNINFORMED_ABSENCE_PENALTY")
    val uNINFORMEDABSENCEPENALTY: Int?=null,
    @SerializedName("FIRST_HALF_OUT_TIME")
    val fIRSTHALFOUTTIME: Any?=null,
    @SerializedName("TIME_CUSTOMIZATION_JSON")
    val tIMECUSTOMIZATIONJSON: String?=null,
    @SerializedName("MIN_HOURS_FULL_DAY_OLD")
    val mINHOURSFULLDAYOLD: Any?=null,
    @SerializedName("DAY_START_TIME")
    val dAYSTARTTIME: String?=null,
    @SerializedName("UPDATE_ON")
    val uPDATEON: String?=null,
    @SerializedName("COMPOFF_TYPE")
    val cOMPOFFTYPE: String?=null,
    @SerializedName("BREAK_TIME")
    val breakTime: String?=null,
    @SerializedName("BREAK_CONFIGURATION_JSON")
    val breakConfigJson: String?=null,
    @SerializedName("BREAK_TIME_RESTRICTED")
    val restrictBreakTime: Int?=null,
    ):Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("getdaystarttimeAlias") val daystarttime: String? get() = dAYSTARTTIME
    // Like daystarttime above, this only reads the stored dAYENDTIME, so the two names can never
    // disagree. It has no backing field and is not a constructor property, so Gson does not
    // serialize it, it is not parcelled, and equals and copy ignore it.
    @get:JvmName("getdayendtimeAlias") val dayendtime: String? get() = dAYENDTIME
    // The screens read these under their upper-case names as well.
    @get:JvmName("getAUTOPUNCHValue") val AUTOPUNCH: String?
        get() = aUTOPUNCH
    // The JvmName on these upper-case aliases is required. The JVM getter for tOTALSHIFTDURATION
    // is already getTOTALSHIFTDURATION, which is the same name this property would get, so the
    // class would not compile without the rename. Java callers see getTOTALSHIFTDURATIONValue,
    // while Kotlin callers still write TOTALSHIFTDURATION.
    @get:JvmName("getTOTALSHIFTDURATIONValue") val TOTALSHIFTDURATION: String?
        get() = tOTALSHIFTDURATION
    // DAYSTARTTIME and daystarttime both return dAYSTARTTIME, so a value set on the stored field
    // shows through all three names at once.
    @get:JvmName("getDAYSTARTTIMEValue") val DAYSTARTTIME: String?
        get() = dAYSTARTTIME
    @get:JvmName("getDAYENDTIMEValue") val DAYENDTIME: String?
        get() = dAYENDTIME
    // Each alias returns the value exactly as stored, with no trimming or default, so a missing
    // MOBILE_PUNCHIN key reads as null here too.
    @get:JvmName("getMOBILEPUNCHINValue") val MOBILEPUNCHIN: String?
        get() = mOBILEPUNCHIN
    // Nullable ints are stored as a presence flag followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readValue(ShiftDetail::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    // Writes every primary-constructor property in the same sequence the Parcel constructor reads
    // them back. A Parcel keeps no field names, so the stream can only be decoded by position.
    // Adding, removing or reordering a property means editing both lists at the same place and
    // with the same encoding kind (flag plus int, string, or value). Otherwise every later field
    // is read from the wrong bytes.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int cannot go through writeInt directly, so it is written as a flag, then the
        // number: oRGID = 42 yields the ints 1, 42, while null yields the single int 0. The reader
        // checks the flag first and reads a second int only when the flag is non-zero, which keeps
        // both sides aligned in either case.
        if (oRGID != null) {
            // run is called on the Unit returned by the flag write and only groups the value
            // write. The lambda ignores its receiver, so this amounts to two plain writeInt calls
            // in sequence.
            parcel.writeInt(1).run {
                parcel.writeInt(oRGID)
            }
        } else {
            // Only the 0 flag is written, with no placeholder value, because the reader then
            // supplies null without reading further. A dummy second int here would shift every
            // following field.
            parcel.writeInt(0)
        }
        if (iSDEFINEDORDER != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(iSDEFINEDORDER)
            }
        } else {
            parcel.writeInt(0)
        }
        if (gRACEEARLY != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(gRACEEARLY)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null and readString returns it as null, so String properties need no
        // separate presence flag.
        parcel.writeString(sHIFTTYPE)
        parcel.writeString(lATEDAYSLEAVE)
        if (sHFTID != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(sHFTID)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(aUTOPUNCH)
        parcel.writeString(excludeBreakTime)
        parcel.writeString(tOTALSHIFTDURATION)
        parcel.writeString(wEBPUNCHIN)
        // Any-typed properties go through writeValue, which writes a type tag before the data so
        // readValue can restore the same kind of value, using ShiftDetail's class loader.
        // writeValue throws for a type Parcel cannot write. A Map is read back as a HashMap and a
        // List as an ArrayList, whatever concrete class Gson had produced.
        parcel.writeValue(eNDTIME)
        parcel.writeValue(gRACECOMELATETYPE)
        if (mANUALWORKINGDAYS != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(mANUALWORKINGDAYS)
            }
        } else {
            parcel.writeInt(0)
        }
        if (wORKINGDAYMULTIPLE != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(wORKINGDAYMULTIPLE)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(mARKFULLDAYABSENT)
        if (pUNCHINLEVERAGE != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(pUNCHINLEVERAGE)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(wEEKOFF)
        parcel.writeString(mINHOURSHALFDAY)
        parcel.writeString(dEDUCTDAYSLEAVE)
        if (cREATEDBY != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(cREATEDBY)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(fULLDAYABSENTTIME)
        parcel.writeValue(gRACECOMEEARLYTYPE)
        parcel.writeString(sHIFTNAME)
        parcel.writeString(iSNEWSHIFT)
        if (sHIFTSTATUS != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(sHIFTSTATUS)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(cOMPOOFFEXPIRYDAYS)
        if (tIMEZOMEID != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(tIMEZOMEID)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(sECONDHALFINTIME)
        if (eNFORCESANDWICH != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(eNFORCESANDWICH)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tIMEZOME)
        parcel.writeValue(wEEKOFFNEW)
        parcel.writeString(cREATEDON)
        parcel.writeValue(hALFDAYABSENTTIME)
        if (gRACELATE != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(gRACELATE)
            }
        } else {
            parcel.writeInt(0)
        }
        if (eARLYLEAVINGALLOWED != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(eARLYLEAVINGALLOWED)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(fIRSTHALFINTIME)
        parcel.writeString(sECONDHALFOUTTIME)
        parcel.writeString(sHIFTCODE)
        parcel.writeValue(sTARTTIME)
        // dAYENDTIME is written here, far from dAYSTARTTIME near the end, because the stream
        // follows the constructor's property order and not any pairing of related fields.
        parcel.writeString(dAYENDTIME)
        parcel.writeString(rEGULARISATIONJSON)
        parcel.writeValue(eNDTIMEOLD)
        parcel.writeString(mINHOURSFULLDAY)
        parcel.writeValue(mARKHALFDAYABSENT)
        parcel.writeValue(bREAKSTARTTIME)
        if (pAYEXTRAWORKS != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(pAYEXTRAWORKS)
            }
        } else {
            parcel.writeInt(0)
        }
        if (dELETESTATUS != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(dELETESTATUS)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lATECOMINGBASED)
        parcel.writeString(pENALTYCONFIGURATIONJSON)
        parcel.writeValue(gRACECOMELATE)
        if (lATEPENALIZED != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(lATEPENALIZED)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(lEAVEORDER)
        parcel.writeString(sTARTTIMEOLD)
        parcel.writeValue(cLOCKINCUTOFFTIME)
        parcel.writeValue(mINHOURSHALFDAYOLD)
        parcel.writeString(aSSIGNCOLOR)
        if (lEAVEDEDUCT != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(lEAVEDEDUCT)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(bIOMETRICATTENDANCE)
        parcel.writeValue(gRACECOMEEARLY)
        parcel.writeValue(bREAKENDTIME)
        parcel.writeString(mOBILEPUNCHIN)
        // Its Kotlin name differs from its JSON key ENABLE_SELFIE_ATTENDANCE, but only the
        // declared type decides the encoding, so it uses the same flag-then-value form as the
        // other Int properties.
        if (selfieEnabled != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(selfieEnabled)
            }
        } else {
            parcel.writeInt(0)
        }
        if (uNINFORMEDABSENCEPENALTY != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(uNINFORMEDABSENCEPENALTY)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeValue(fIRSTHALFOUTTIME)
        parcel.writeString(tIMECUSTOMIZATIONJSON)
        parcel.writeValue(mINHOURSFULLDAYOLD)
        // dAYSTARTTIME is the stored value behind daystarttime and DAYSTARTTIME. The aliases
        // themselves are never written, because after reading they derive from this field again.
        parcel.writeString(dAYSTARTTIME)
        parcel.writeString(uPDATEON)
        parcel.writeString(cOMPOFFTYPE)
        parcel.writeString(breakTime)
        parcel.writeString(breakConfigJson)
        // restrictBreakTime is the last entry in the stream and matches the final argument of the
        // Parcel constructor. A property appended to the class would follow it here and in that
        // constructor, with the same encoding.
        if (restrictBreakTime != null) {
            parcel.writeInt(1).run {
                parcel.writeInt(restrictBreakTime)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    // Returns 0, declaring that the written contents include no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Named CREATOR so the companion compiles to the static CREATOR field that Android looks up
    // when unparcelling a ShiftDetail, for example from an Intent extra or a Bundle.
    companion object CREATOR : Parcelable.Creator<ShiftDetail> {
        /**
         * Delegates to the Parcel constructor, which expects the parcel to be positioned at the
         * first flag that writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): ShiftDetail {
            return ShiftDetail(parcel)
        }

        /**
         * Returns an array of the requested size filled with nulls. The platform fills the slots
         * itself when reading a typed array.
         */
        override fun newArray(size: Int): Array<ShiftDetail?> {
            return arrayOfNulls(size)
        }
    }

}
