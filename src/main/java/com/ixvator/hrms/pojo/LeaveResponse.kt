/*
 * Holds one leave-type balance row that Gson fills from the SerializedName keys by setting fields
 * directly, so the private setters do not stop it. Outside code can change only the four balance
 * figures, through the explicit set functions, and isAssigned. Because every property has an
 * initializer, a missing key leaves the Int fields at -1 and the doubles at 0.0.
 */
package com.ixvator.hrms.pojo

import com.google.gson.annotations.SerializedName

class LeaveResponse {

    @SerializedName("IS_ANY_PROOF_REQURIED")
    var iSANYPROOFREQURIED: Int = 0
        private set
    @SerializedName("LEAVE_TAKEN")
    var lEAVETAKEN: Double = 0.0
        private set
    @SerializedName("LEAVE_TYPE_NAME")
    var lEAVETYPENAME: String? = null
        private set
    /**
     * With no SerializedName, Gson maps this to a JSON key spelled isAssigned; without that key it
     * stays false until code sets it.
     */
    var isAssigned: Boolean = false
    @SerializedName("NET_REMAINING_BALANCE")
    var nETREMAININGBALANCE: Double = 0.0
        private set
    @SerializedName("TOTAL_REMAINING")
    var tOTALREMAINING: Double = 0.0
        private set
    @SerializedName("MONTH")
    val mONTH: Int = -1
    @SerializedName("LEAVE_ID")
    val lEAVEID: Int = -1
    @SerializedName("STATUS")
    val sTATUS: Int = -1
    @SerializedName("IS_VISIBLE")
    val iSVISIBLE: Int = -1
    @SerializedName("MASTER_LEAVE_ID")
    val mASTERLEAVEID: Int = -1
    @SerializedName("YEAR")
    val yEAR: Int = -1
    /**
     * Nullable, unlike the other balances, but setnEWASSIGNED takes a non-null Double, so code
     * cannot set it back to null.
     */
    @SerializedName("NEW_ASSIGNED")
    var nEWASSIGNED: Double? = 0.0
        private set
    @SerializedName("HALF_DAY_ALLOWED")
    val hALFDAYALLOWED: Int = -1
    @SerializedName("CARRY_FORWARD")
    var cARRYFORWARD: Double? = 0.0
        private set
    @SerializedName("LEAVE_RULE_ID")
    val lEAVERULEID: Int = -1
    @SerializedName("IS_LEAVE_VISIBLE")
    val iSLEAVEVISIBLE: Int = -1
    @SerializedName("PROOF_REQ_DAYS")
    val pROOF_REQ_DAYS: Int = -1
    @SerializedName("SANDWISH_APPLICABLE")
    val sANDWISHAPPLICABLE: Int = -1
    @SerializedName("LEAVE_SUMMARY_ID")
    val lEAVESUMMARYID: Int = -1

    fun setnEWASSIGNED(nEWASSIGNED: Double) {
        this.nEWASSIGNED = nEWASSIGNED
    }

    fun setcARRYFORWARD(cARRYFORWARD: Double) {
        this.cARRYFORWARD = cARRYFORWARD
    }

    fun settOTALREMAINING(tOTALREMAINING: Double) {
        this.tOTALREMAINING = tOTALREMAINING
    }

    fun setnETREMAININGBALANCE(nETREMAININGBALANCE: Double) {
        this.nETREMAININGBALANCE = nETREMAININGBALANCE
    }

    /**
     * Returns an empty string when lEAVETYPENAME is null.
     */
    override fun toString(): String {
        return lEAVETYPENAME ?: ""
    }
}
