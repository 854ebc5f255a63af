/*
 * Holds the fields of a petty-cash expense approval request. Gson maps them to snake_case JSON
 * keys, and Android components pass them as a Parcelable. The Parcel constructor must read values
 * in exactly the order writeToParcel writes them. Nullable Int and Boolean fields carry a leading
 * presence int, strings go through writeString, and items is written as a count followed by each
 * element's own parcel form. CREATOR rebuilds instances through the Parcel constructor.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class PettyExpenseApproveRequest(

    @SerializedName("rule_id")
    var ruleId: Int? = null,

    @SerializedName("employee_id")
    var employeeId: Int? = null,

    @SerializedName("wf_id")
    var wfId: Int? = null,

    @SerializedName("balance_amount")
    var balanceAmount: Int? = null,

    @SerializedName("admin_api")
    var adminApi: Boolean? = null,

    @SerializedName("action")
    var action: String? = null,

    @SerializedName("remark")
    var remark: String? = null,

    @SerializedName("id")
    var id: Int? = null,

    @SerializedName("approved_amount")
    var approvedAmount: Int? = null,

    @SerializedName("items")
    var items: MutableList<PettyCashExpenseItem> = mutableListOf(),

    @SerializedName("requested_amount")
    var requestedAmount: Int? = null

    ) : Parcelable {


    /**
     * Each nullable number reads a flag first, and a 0 flag gives null without reading a value.
     * For example, the ints 1, 42 give 42, while a lone 0 gives null and leaves the next int for
     * the following field. adminApi reads its stored int as a Boolean, with nonzero meaning true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        mutableListOf<PettyCashExpenseItem>().apply {
            // The count comes first, and a count of 0 yields an empty list, never null.
            val size = parcel.readInt()
            for (i in 0 until size) {
                // Each element consumes its own span of the parcel through its creator, so any
                // mismatch there shifts the read of requestedAmount.
                add(PettyCashExpenseItem.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
        val ruleId = ruleId
        if (ruleId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(ruleId)
        }
        val employeeId = employeeId
        if (employeeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(employeeId)
        }
        val wfId = wfId
        if (wfId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(wfId)
        }
        val balanceAmount = balanceAmount
        if (balanceAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(balanceAmount)
        }
        val adminApi = adminApi
        if (adminApi == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A present Boolean takes two ints, so true is written as 1, 1.
            parcel.writeInt(if (adminApi) 1 else 0)
        }
        // Strings get no separate presence flag, because writeString accepts null and readString
        // returns it.
        parcel.writeString(action)
        parcel.writeString(remark)
        val id = id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        val approvedAmount = approvedAmount
        if (approvedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(approvedAmount)
        }
        // items is non-null, so only its size is written, followed by each element in list order.
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        val requestedAmount = requestedAmount
        if (requestedAmount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestedAmount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PettyExpenseApproveRequest> {
        override fun createFromParcel(parcel: Parcel): PettyExpenseApproveRequest {
            return PettyExpenseApproveRequest(parcel)
        }

        override fun newArray(size: Int): Array<PettyExpenseApproveRequest?> {
            return arrayOfNulls(size)
        }
    }
}
