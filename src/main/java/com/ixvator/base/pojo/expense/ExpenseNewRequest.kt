/*
 * Holds an expense request: project, category entries, title, several ids, a draft flag, currency
 * and status. It is serialized by Gson under the listed JSON keys and passed between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor share one field order:
 * project, categories, title, oldExpenseId, requestId, travelRequestID, publishDraft, currency,
 * requestStatus. Adding or moving a field means changing both in step. The properties are var, so
 * callers can change any of them after construction and before the object is parceled.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ExpenseNewRequest(
        @SerializedName("project")
        var project: CategoryOptionsItem? = null,
        @SerializedName("categories")
        var categories: MutableList<CategoriesRequestItem?>? = arrayListOf(),
        @SerializedName("title")
        var title: String? = null,
        @SerializedName("OLD_EXPENSE_ID")
        var oldExpenseId: Int? = null,
        @SerializedName("REQUEST_ID")
        var requestId: Int? = null,
        @SerializedName("TRAVEL_REQ_ID")
        var travelRequestID: Int? = null,
        @SerializedName("PUBLISH_DRAFT")
        var publishDraft: Boolean? = null,
        @SerializedName("CURRENCY")
        var currency: Int? = null,
        @SerializedName("REQUEST_STATUS")
        var requestStatus: Int? = null
) : Parcelable {
    // Each nullable value is preceded by a presence flag; the list then carries its size
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else CategoryOptionsItem.CREATOR.createFromParcel(parcel) },
        parcel.readInt().let { if (it == 0) null else parcel.readInt().let { size -> arrayListOf<CategoriesRequestItem?>().apply { repeat(size) { add(if (parcel.readInt() == 0) null else CategoriesRequestItem.CREATOR.createFromParcel(parcel)) } } } },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
    )

    /**
     * The fields are var, so Kotlin cannot smart-cast them after a null check. The !! calls below
     * assert non-null on the value read again.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (project == null) writeInt(0) else {
                writeInt(1)
                project!!.writeToParcel(this, flags)
            }
        }
        parcel.apply {
            if (categories == null) writeInt(0) else {
                writeInt(1)
                writeInt(categories!!.size)
                categories!!.forEach {
                    // Elements may be null, so each one gets its own flag. A list [item, null] is
                    // written as 1, 2, then 1 plus the item's bytes, then 0. The constructor reads
                    // the flag before each element.
                    if (it == null) writeInt(0) else {
                        writeInt(1)
                        it.writeToParcel(parcel, flags)
                    }
                }
            }
        }
        // Parcel.writeString encodes null itself, so title needs no presence flag, and the
        // constructor's readString returns null for it.
        parcel.writeString(title)
        parcel.apply {
            if (oldExpenseId == null) writeInt(0) else {
                writeInt(1)
                writeInt(oldExpenseId!!)
            }
        }
        parcel.apply {
            if (requestId == null) writeInt(0) else {
                writeInt(1)
                writeInt(requestId!!)
            }
        }
        parcel.apply {
            if (travelRequestID == null) writeInt(0) else {
                writeInt(1)
                writeInt(travelRequestID!!)
            }
        }
        // A Boolean takes two ints: null gives 0, true gives 1, 1, and false gives 1, 0. The
        // constructor reads any non-zero second int as true.
        parcel.apply {
            if (publishDraft == null) writeInt(0) else {
                writeInt(1)
                writeInt(if (publishDraft!!) 1 else 0)
            }
        }
        parcel.apply {
            if (currency == null) writeInt(0) else {
                writeInt(1)
                writeInt(currency!!)
            }
        }
        parcel.apply {
            if (requestStatus == null) writeInt(0) else {
                writeInt(1)
                writeInt(requestStatus!!)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Android finds this companion by the name CREATOR to rebuild instances. newArray returns an
     * array of the requested size with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseNewRequest> {
        override fun createFromParcel(parcel: Parcel) = ExpenseNewRequest(parcel)

        override fun newArray(size: Int) = arrayOfNulls<ExpenseNewRequest?>(size)
    }
}
