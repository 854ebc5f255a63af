/*
 * Models one expense request as parsed from JSON by Gson: header strings, approvers, categories
 * and an untyped requested amount. The request can be passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel form a strict pair: every field is written and
 * then read in the same sequence. Nullable Ints and the categories list are preceded by presence
 * flags, and approvers by a count. Nested ApproverItem and CategoriesItem objects are written
 * through their own writeToParcel and rebuilt through their creators.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

data class NewExpenseResponse(

    @SerializedName("approver")
    val approver: List<ApproverItem> = ArrayList(),

    @SerializedName("raisedDate")
    val raisedDate: String? = null,

    @SerializedName("costCenter")
    val costCenter: String? = null,

    @SerializedName("project")
    val project: String? = null,

    @SerializedName("claimSheet")
    val claimSheet: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("employee")
    val employee: String? = null,

    @SerializedName("code")
    val empCode: String? = null,

    @SerializedName("req_id")
    val reqId: Int? = null,

    @SerializedName("statusTag")
    val statusTag: String? = null,

    @SerializedName("grade")
    val grade: String? = null,

    @SerializedName("requestedAmount")
    val requestedAmount: Any? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("categories")
    val categories: List<CategoriesItem?>? = null,

    @SerializedName("department")
    val department: String? = null,

    @SerializedName("status")
    val status: Int? = null,
) : Parcelable {

    /**
     * This field is declared outside the constructor, so the data class leaves it out of equals,
     * hashCode, copy and toString. writeToParcel never writes it, so an instance rebuilt from a
     * parcel starts with it set to false.
     */
    var isChanged = false

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count comes first so createFromParcel knows how many items to read. For example, two
        // approvers produce 2, followed by each approver's own fields.
        parcel.writeInt(approver.size)
        for (approverItem in approver) {
            approverItem.writeToParcel(parcel, flags)
        }
        parcel.writeString(raisedDate)
        parcel.writeString(costCenter)
        parcel.writeString(project)
        parcel.writeString(claimSheet)
        parcel.writeString(title)
        parcel.writeString(employee)
        parcel.writeString(empCode)
        // Nullable Ints are written as a presence flag followed by the value
        if (reqId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reqId)
        }
        parcel.writeString(statusTag)
        parcel.writeString(grade)
        // Because the type is Any?, writeValue writes a type tag before the value. readValue uses
        // that tag to return the same kind of value, provided writeValue supports that type.
        parcel.writeValue(requestedAmount)
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // Lists carry two levels of flags: one for the list itself and one per item. For example,
        // the list [a, null] is written as 1, 2, 1, a's fields, 0.
        if (categories == null) {
            parcel.writeInt(0)  // Indicate null list
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categories.size)
            for (item in categories) {
                if (item != null) {
                    parcel.writeInt(1)  // Indicate non-null item
                    item.writeToParcel(parcel, flags)
                } else {
                    parcel.writeInt(0)  // Indicate null item
                }
            }
        }
        parcel.writeString(department)
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NewExpenseResponse> = object : Parcelable.Creator<NewExpenseResponse> {
            override fun createFromParcel(parcel: Parcel): NewExpenseResponse {
                // Every read here must mirror writeToParcel exactly. Reordering a write or
                // dropping a flag on one side shifts every later read onto the wrong bytes.
                val approverSize = parcel.readInt()
                val approverList = mutableListOf<ApproverItem>()
                repeat(approverSize) {
                    // The creator is looked up through kotlinx.parcelize rather than named
                    // directly. ApproverItem must therefore provide a creator that reads back what
                    // its writeToParcel wrote.
                    approverList.add(parcelableCreator<ApproverItem>().createFromParcel(parcel))
                }

                val raisedDate = parcel.readString()
                val costCenter = parcel.readString()
                val project = parcel.readString()
                val claimSheet = parcel.readString()
                val title = parcel.readString()
                val employee = parcel.readString()
                val empCode = parcel.readString()
                // A flag of 0 means null was written and no value follows. Any other flag means
                // one more Int follows and is read as the value.
                val reqId = if (parcel.readInt() != 0) parcel.readInt() else null  // Handle potential null reqId
                val statusTag = parcel.readString()
                val grade = parcel.readString()
                val requestedAmount = parcel.readValue(NewExpenseResponse::class.java.classLoader)
                val id = if (parcel.readInt() != 0) parcel.readInt() else null  // Handle potential null id
                // The outer flag chooses between a null list and a list. If the list is present, a
                // count is read, and each slot's own flag decides whether a CategoriesItem is
                // built or null is stored.
                val categoryList = if (parcel.readInt() != 0) {
                    val categoryCount = parcel.readInt()
                    mutableListOf<CategoriesItem?>().apply {
                        repeat(categoryCount) {
                            add(if (parcel.readInt() != 0) CategoriesItem.CREATOR.createFromParcel(parcel) else null)
                        }
                    }
                } else {
                    null
                }
                val department = parcel.readString()
                val status = if (parcel.readInt() != 0) parcel.readInt() else null  // Handle potential null status

                // The arguments are positional. Swapping two values of the same type, such as
                // project and claimSheet, would still compile but would silently put data in the
                // wrong fields.
                return NewExpenseResponse(
                    approverList,
                    raisedDate,
                    costCenter,
                    project,
                    claimSheet,
                    title,
                    employee,
                    empCode,
                    reqId,
                    statusTag,
                    grade,
                    requestedAmount,
                    id,
                    categoryList,
                    department,
                    status
                )
            }

            override fun newArray(size: Int): Array<NewExpenseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
