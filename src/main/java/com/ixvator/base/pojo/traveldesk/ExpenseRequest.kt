/*
 * Holds one expense claim request read from uppercase JSON keys, including its list of approval
 * matrix entries, and passes it between Android components as a Parcelable. writeToParcel and the
 * Parcel constructor must walk the eleven fields in the same order. Each nullable Int goes as a
 * presence flag plus value, each String is written directly, and the list goes as a count followed
 * by its entries. CREATOR rebuilds instances through that constructor, so adding or reordering a
 * field means changing both sides together.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.NewApprovalMatrix
import kotlinx.parcelize.parcelableCreator

data class ExpenseRequest(
    @SerializedName("STATUS")
    val sTATUS: Int? = null,
    @SerializedName("REQ_ID")
    val rEQID: String? = null,
    @SerializedName("AMOUNT")
    val aMOUNT: Int? = null,
    @SerializedName("PAY_STATUS")
    val pAYSTATUS: Int? = null,
    @SerializedName("APPROVED_ON")
    val aPPROVEDON: String? = null,
    @SerializedName("CREATED_ON")
    val cREATEDON: String? = null,
    @SerializedName("TITLE")
    val tITLE: String? = null,
    @SerializedName("ID")
    val iD: Int? = null,
    @SerializedName("APPROVED_AMOUNT")
    val aPPROVEDAMOUNT: Int? = null,
    @SerializedName("new_approval_matrix")
    val newApprovalMatrix: List<NewApprovalMatrix> = ArrayList(),
    @SerializedName("CLAIM_NUMBER")
    val cLAIMNUMBER: String? = null
) : Parcelable {
    /**
     * Alias getters over the constructor properties; the underscore-suffixed JvmName values stop
     * them from clashing with the JVM getters already generated, such as getTITLE for tITLE.
     */
    @get:JvmName("getTITLE_") val TITLE: String? get() = tITLE
    @get:JvmName("getSTATUS_") val STATUS: Int? get() = sTATUS
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    @get:JvmName("getREQID_") val REQID: String? get() = rEQID
    @get:JvmName("getAMOUNT_") val AMOUNT: Int? get() = aMOUNT
    @get:JvmName("getamount_") val amount: Int? get() = aMOUNT
    @get:JvmName("getCREATEDON_") val CREATEDON: String? get() = cREATEDON
    @get:JvmName("getcreatedon_") val createdon: String? get() = cREATEDON
    @get:JvmName("getID_") val ID: Int? get() = iD
    @get:JvmName("getid_") val id: Int? get() = iD
    @get:JvmName("getAPPROVEDAMOUNT_") val APPROVEDAMOUNT: Int? get() = aPPROVEDAMOUNT
    @get:JvmName("getCLAIMNUMBER_") val CLAIMNUMBER: String? get() = cLAIMNUMBER
    /**
     * Consumes values exactly as writeToParcel produced them; each nullable Int reads a flag
     * first, so a status of 3 is read as 1 then 3, while a null one is just 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt().let { size ->
            ArrayList<NewApprovalMatrix>(size).apply {
                // Rebuilds exactly the count read just before, in written order; a count of 0
                // leaves an empty list, never null.
                repeat(size) { add(parcelableCreator<NewApprovalMatrix>().createFromParcel(parcel)) }
            }
        },
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Ints are written as a presence flag followed by the value when present
        if (sTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sTATUS)
        }
        parcel.writeString(rEQID)
        if (aMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aMOUNT)
        }
        if (pAYSTATUS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pAYSTATUS)
        }
        parcel.writeString(aPPROVEDON)
        parcel.writeString(cREATEDON)
        parcel.writeString(tITLE)
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        if (aPPROVEDAMOUNT == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aPPROVEDAMOUNT)
        }
        // The count goes first so the Parcel constructor knows how many entries to read back; each
        // entry then writes itself with the same flags.
        parcel.writeInt(newApprovalMatrix.size)
        for (matrix in newApprovalMatrix) {
            matrix.writeToParcel(parcel, flags)
        }
        // Written last to match the constructor, which reads it after the list.
        parcel.writeString(cLAIMNUMBER)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseRequest {
            return ExpenseRequest(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
