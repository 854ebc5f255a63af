/*
 * Holds one leave-type balance record that Gson fills from JSON and that Android can pass between
 * components as a Parcelable. Writing goes through writeToParcel, which puts fields in one fixed
 * order. Reading goes through the Parcel constructor, which takes them back in that same order,
 * and CREATOR calls that constructor. A nullable value is written as an int presence flag, then
 * the value only when the flag is 1. The hand-written equals and hashCode cover the 24 constructor
 * properties but not isAssigned. The alias properties expose some of those same fields under other
 * JVM names.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Objects

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor. When Gson builds
 * through it, keys missing from the JSON leave -1, 0.0 or null in place.
 */
data class LeaveResponse(

    @SerializedName("LEAVE_TAKEN")
    val lEAVETAKEN: Double = 0.0,
    @SerializedName("MONTH")
    val mONTH: Int = -1,
    @SerializedName("TOTAL_REMAINING")
    var tOTALREMAINING: Double = 0.0,
    @SerializedName("LEAVE_TYPE_NAME")
    val lEAVETYPENAME: String? = null,
    @SerializedName("LEAVE_ID")
    val lEAVEID: Int = -1,
    @SerializedName("IS_ANY_PROOF_REQURIED")
    val iSANYPROOFREQURIED: Int = 0,
    @SerializedName("NET_REMAINING_BALANCE")
    var nETREMAININGBALANCE: Double = 0.0,
    @SerializedName("STATUS")
    val sTATUS: Int = -1,
    @SerializedName("IS_VISIBLE")
    val iSVISIBLE: Int = -1,
    @SerializedName("MASTER_LEAVE_ID")
    var mASTERLEAVEID: Int = -1,
    @SerializedName("YEAR")
    val yEAR: Int = -1,
    @SerializedName("NEW_ASSIGNED")
    var nEWASSIGNED: Double? = 0.0,
    @SerializedName("HALF_DAY_ALLOWED")
    val hALFDAYALLOWED: Int = -1,
    @SerializedName("CARRY_FORWARD")
    var cARRYFORWARD: Double? = 0.0,
    @SerializedName("LEAVE_RULE_ID")
    val lEAVERULEID: Int = -1,
    @SerializedName("IS_LEAVE_VISIBLE")
    val iSLEAVEVISIBLE: Int = -1,
    @SerializedName("EXCLUDED_FROM_TOTAL_BALANCE")
    val excludedFromTotalBalance: Int = -1,
    @SerializedName("PROOF_REQ_DAYS")
    val pROOF_REQ_DAYS: Int = -1,
    @SerializedName("SANDWISH_APPLICABLE")
    val sANDWISHAPPLICABLE: Int = -1,
    @SerializedName("LEAVE_SUMMARY_ID")
    val lEAVESUMMARYID: Int = -1,
    @SerializedName("DISBURSEMENT_TYPE")
    var disbustmentType: Int? = null,
    @SerializedName("OCCASIONALLY_TYPE")
    var occationalyType: Int = -1,
    @SerializedName("IS_NEGATIVE_LEAVE_ALLOW")
    var negativeBalanceAllowed: Int = -1,

    @SerializedName("km_leave_master_name")
    var leaveMasterName: KmLeaveMasterName? = null

) : Parcelable {
    // The screens read these under their other spellings as well.
    @get:JvmName("gethalfdayallowedAlias") val halfdayallowed: Int get() = hALFDAYALLOWED
    // The screens read these under their other spellings as well.
    @get:JvmName("getLEAVETYPENAMEAlias") val LEAVETYPENAME: String? get() = lEAVETYPENAME
    // Each alias needs its own JvmName because its plain getter name would clash with the one
    // generated for the lower-case-first property, for example getISVISIBLE.
    @get:JvmName("getISVISIBLEAlias") val ISVISIBLE: Int get() = iSVISIBLE
    // The setter writes straight through to nETREMAININGBALANCE, so either name changes the one
    // stored value that equals, hashCode and the parcel see.
    @get:JvmName("getNETREMAININGBALANCEAlias") @set:JvmName("setNETREMAININGBALANCEAlias") var NETREMAININGBALANCE: Double
        get() = nETREMAININGBALANCE
        set(value) { nETREMAININGBALANCE = value }
    @get:JvmName("getMASTERLEAVEIDAlias") @set:JvmName("setMASTERLEAVEIDAlias") var MASTERLEAVEID: Int
        get() = mASTERLEAVEID
        set(value) { mASTERLEAVEID = value }
    @get:JvmName("getLEAVEIDAlias") val LEAVEID: Int get() = lEAVEID
    @get:JvmName("getPROOF_REQ_DAYSAlias") val PROOF_REQ_DAYS: Int get() = pROOF_REQ_DAYS
    @get:JvmName("getISANYPROOFREQURIEDAlias") val ISANYPROOFREQURIED: Int get() = iSANYPROOFREQURIED

    // Declared in the body rather than the constructor, so it is not compared, hashed or
    // parcelled. An instance rebuilt from a Parcel always starts with it false.
    var isAssigned = false

    override fun toString(): String {
        // Returns an empty string when lEAVETYPENAME is null.
        return lEAVETYPENAME ?: ""
    }

    // Nullable values are preceded by a presence flag (0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),

        if (parcel.readInt() == 0) null else KmLeaveMasterName.CREATOR.createFromParcel(parcel),

        )

    // Compares all 24 constructor properties in declaration order and returns false at the first
    // mismatch.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaveResponse) return false

        // Double compareTo, rather than ==, treats NaN as equal to NaN and 0.0 as different from
        // -0.0. That matches Double.hashCode, so equal objects hash alike.
        if (lEAVETAKEN.compareTo(other.lEAVETAKEN) != 0) return false
        if (mONTH != other.mONTH) return false
        if (tOTALREMAINING.compareTo(other.tOTALREMAINING) != 0) return false
        if (lEAVETYPENAME != other.lEAVETYPENAME) return false
        if (lEAVEID != other.lEAVEID) return false
        if (iSANYPROOFREQURIED != other.iSANYPROOFREQURIED) return false
        if (nETREMAININGBALANCE.compareTo(other.nETREMAININGBALANCE) != 0) return false
        if (sTATUS != other.sTATUS) return false
        if (iSVISIBLE != other.iSVISIBLE) return false
        if (mASTERLEAVEID != other.mASTERLEAVEID) return false
        if (yEAR != other.yEAR) return false
        // Objects.equals on the boxed Double treats two nulls as equal and otherwise uses
        // Double.equals, which follows the same NaN and signed-zero rules as compareTo.
        if (!Objects.equals(nEWASSIGNED, other.nEWASSIGNED)) return false
        if (hALFDAYALLOWED != other.hALFDAYALLOWED) return false
        if (!Objects.equals(cARRYFORWARD, other.cARRYFORWARD)) return false
        if (lEAVERULEID != other.lEAVERULEID) return false
        if (iSLEAVEVISIBLE != other.iSLEAVEVISIBLE) return false
        if (excludedFromTotalBalance != other.excludedFromTotalBalance) return false
        if (pROOF_REQ_DAYS != other.pROOF_REQ_DAYS) return false
        if (sANDWISHAPPLICABLE != other.sANDWISHAPPLICABLE) return false
        if (lEAVESUMMARYID != other.lEAVESUMMARYID) return false
        if (disbustmentType != other.disbustmentType) return false
        if (occationalyType != other.occationalyType) return false
        if (negativeBalanceAllowed != other.negativeBalanceAllowed) return false
        // Delegates to KmLeaveMasterName's own equals when both values are non-null.
        if (leaveMasterName != other.leaveMasterName) return false

        return true
    }

    // Mixes each field into a running total times 31, in the same order as equals, with nulls
    // adding 0 and Int overflow simply wrapping. For example, with defaults lEAVETAKEN 0.0 and
    // mONTH -1, the first steps give 0, then 31*0 + (-1) = -1, then 31*(-1) + 0 = -31.
    override fun hashCode(): Int {
        var result = lEAVETAKEN.hashCode()
        result = 31 * result + mONTH
        result = 31 * result + tOTALREMAINING.hashCode()
        result = 31 * result + (lEAVETYPENAME?.hashCode() ?: 0)
        result = 31 * result + lEAVEID
        result = 31 * result + iSANYPROOFREQURIED
        result = 31 * result + nETREMAININGBALANCE.hashCode()
        result = 31 * result + sTATUS
        result = 31 * result + iSVISIBLE
        result = 31 * result + mASTERLEAVEID
        result = 31 * result + yEAR
        result = 31 * result + (nEWASSIGNED?.hashCode() ?: 0)
        result = 31 * result + hALFDAYALLOWED
        result = 31 * result + (cARRYFORWARD?.hashCode() ?: 0)
        result = 31 * result + lEAVERULEID
        result = 31 * result + iSLEAVEVISIBLE
        result = 31 * result + excludedFromTotalBalance
        result = 31 * result + pROOF_REQ_DAYS
        result = 31 * result + sANDWISHAPPLICABLE
        result = 31 * result + lEAVESUMMARYID
        // A null disbustmentType adds the same 0 as a value of 0. equals still tells the two
        // apart, so they only share a hash.
        result = 31 * result + (disbustmentType ?: 0)
        result = 31 * result + occationalyType
        result = 31 * result + negativeBalanceAllowed
        result = 31 * result + (leaveMasterName?.hashCode() ?: 0)

        return result
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // Parcel reads are positional, so any field added, removed or reordered here must change
    // identically in the Parcel constructor. Otherwise every later value is read from the wrong
    // slot.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lEAVETAKEN)
        parcel.writeInt(mONTH)
        parcel.writeDouble(tOTALREMAINING)
        // writeString accepts null, and readString in the constructor gives the null back, so no
        // presence flag is needed here.
        parcel.writeString(lEAVETYPENAME)
        parcel.writeInt(lEAVEID)
        parcel.writeInt(iSANYPROOFREQURIED)
        parcel.writeDouble(nETREMAININGBALANCE)
        parcel.writeInt(sTATUS)
        parcel.writeInt(iSVISIBLE)
        parcel.writeInt(mASTERLEAVEID)
        parcel.writeInt(yEAR)
        // Writes 0 alone for null, or 1 followed by the double. The constructor reads the flag
        // first and reads the double only when the flag is non-zero.
        nEWASSIGNED.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(hALFDAYALLOWED)
        cARRYFORWARD.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeDouble(it)
            }
        }
        parcel.writeInt(lEAVERULEID)
        parcel.writeInt(iSLEAVEVISIBLE)
        parcel.writeInt(excludedFromTotalBalance)
        parcel.writeInt(pROOF_REQ_DAYS)
        parcel.writeInt(sANDWISHAPPLICABLE)
        parcel.writeInt(lEAVESUMMARYID)
        // Uses the same flag scheme with an int payload, so null and 0 survive the round trip as
        // different values.
        disbustmentType.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it)
            }
        }
        parcel.writeInt(occationalyType)
        parcel.writeInt(negativeBalanceAllowed)
        leaveMasterName.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // The nested object writes its own fields inline. The constructor reads them back
                // through KmLeaveMasterName.CREATOR, so that class's read and write must consume
                // the same bytes, or nothing after it lines up.
                it.writeToParcel(parcel, flags)
            }
        }

    }

    // The companion object is named CREATOR, so Kotlin emits a static field of that name on
    // LeaveResponse, which is the field Android's Parcelable lookup needs.
    companion object CREATOR : Parcelable.Creator<LeaveResponse> {
        override fun createFromParcel(parcel: Parcel): LeaveResponse {
            return LeaveResponse(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<LeaveResponse?> {
            return arrayOfNulls(size)
        }
    }
}
