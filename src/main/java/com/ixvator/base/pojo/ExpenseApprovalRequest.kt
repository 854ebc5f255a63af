/*
 * Carries an expense approval (request id, status, id, saved categories, approved amount and
 * remarks) as a Gson-serialized body and as a Parcelable. writeToParcel writes each nullable
 * number as a 0/1 flag followed by the value only when present. Creator.createFromParcel reads the
 * same fields back in the same order. Any field added, removed or reordered must change both
 * methods together, or every later read will be shifted.
 */
package com.ixvator.base.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.expense.SavedData

import java.util.ArrayList

data class ExpenseApprovalRequest(

    @SerializedName("request_id")
    val requestId: Int? = null,

    @SerializedName("request_status")
    val requestStatus: Int? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("categories")
    var categories: List<SavedData>? = arrayListOf(),

    @SerializedName("APPROVED_AMOUNT")
    var aPPROVEDAMOUNT: Double? = null,

    @SerializedName("remarks")
    var remarks: String? = ""

    ) : Parcelable {
    /**
     * This is an alias that reads and writes aPPROVEDAMOUNT. Both properties would otherwise
     * compile to getAPPROVEDAMOUNT/setAPPROVEDAMOUNT, so the JvmName renames are needed to avoid a
     * JVM signature clash.
     */
    @get:JvmName("getAPPROVEDAMOUNT_") @set:JvmName("setAPPROVEDAMOUNT_") var APPROVEDAMOUNT: Double?
        get() = aPPROVEDAMOUNT
        set(value) { aPPROVEDAMOUNT = value }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (requestId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestId)
        }
        if (requestStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestStatus)
        }
        // id, categories and aPPROVEDAMOUNT are mutable properties, so Kotlin cannot smart-cast
        // them after the null check, and the !! calls are needed to unwrap them.
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id!!)
        }
        if (categories == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categories!!.size)
            // The element type is non-nullable, so items are written back to back with no
            // per-element flag, and the reader must not expect one.
            for (output in categories!!) {
                output.writeToParcel(dest, flags)
            }
        }
        if (aPPROVEDAMOUNT == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(aPPROVEDAMOUNT!!)
        }
        // remarks has no flag because Parcel.writeString accepts null directly and readString
        // returns it.
        dest.writeString(remarks)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseApprovalRequest> = Creator()
    }

    class Creator : Parcelable.Creator<ExpenseApprovalRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseApprovalRequest {
            // Each nullable Int is read as a flag, then a value only if the flag is non-zero. For
            // example, a requestId of 5 arrives as 1, 5, and a null arrives as a single 0.
            val requestId =  if (parcel.readInt() == 0) null else parcel.readInt()
            val requestStatus =  if (parcel.readInt() == 0) null else parcel.readInt()
            val id =  if (parcel.readInt() == 0) null else parcel.readInt()
            var categories: ArrayList<SavedData>? = null
            if (parcel.readInt() != 0) {
                val totalSize = parcel.readInt()
                categories = ArrayList(totalSize)
                for (i in 0 until totalSize) {
                    categories.add(SavedData.CREATOR.createFromParcel(parcel))
                }
            }
            val aPPROVEDAMOUNT = if (parcel.readInt() != 0) parcel.readDouble() else null
            val remarks = parcel.readString()

            return ExpenseApprovalRequest(requestId, requestStatus, id, categories, aPPROVEDAMOUNT, remarks)
        }

        override fun newArray(size: Int): Array<ExpenseApprovalRequest?> {
            return arrayOfNulls(size)
        }
    }
}
