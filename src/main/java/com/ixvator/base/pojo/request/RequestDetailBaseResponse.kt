/*
 * Carries the detail payload of one request (attendance, expense, file, profile, vendor, petty
 * cash and travel desk sections) as mapped by Gson, and flattens it into a Parcel. writeToParcel
 * writes the eleven constructor fields in declaration order. CREATOR.createFromParcel reads them
 * back in exactly that order and passes them to the constructor by position. Non-null lists are
 * written as a size followed by their items. Nullable lists and objects get a presence marker
 * first, and fileData also marks each element. A change to one side's order or encoding must be
 * mirrored on the other, or every later read is misaligned.
 */
package com.ixvator.base.pojo.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.ExpenseFileData
import com.ixvator.base.pojo.expense.NewExpenseResponse
import com.ixvator.base.pojo.pettycash.PettyCashExpense
import com.ixvator.base.pojo.pettycash.PettyCashExpenseItem
import com.ixvator.base.pojo.pettycash.PettyCashItem
import com.ixvator.base.pojo.traveldesk.TraveldeskDetailResponse

/**
 * Every parameter has a default, so a caller may pass only the sections it has. Lists default to
 * empty mutable lists and object sections default to null.
 */
data class RequestDetailBaseResponse(@SerializedName("attendance_details")
                                     val attendanceDetails: List<AttendanceDetailsItem> = mutableListOf(),
                                     @SerializedName("expenseData")
                                     val expenseData: NewExpenseResponse? = null,
                                     @SerializedName("expense_data")
                                     val expense_data: List<ExpenseNewDataItem> = mutableListOf(),
                                     @SerializedName("fileData")
                                     val fileData: List<ExpenseFileData?>? = mutableListOf(),
                                     @SerializedName("request_details")
                                     val requestDetails: RequestDetails? = null,
                                     @SerializedName("profilerequest")
                                     val profilerequest: MakerAndCheckerResponse? = null,
                                     @SerializedName("vendor_data")
                                     val vendorData: List<VendorRequestItem>? = mutableListOf(),
                                     @SerializedName("petty_cash_expense")
                                     val pettyCashExpense: PettyCashExpense? = null,
                                     @SerializedName("petty_cash_expense_item")
                                     val pettCashExpenseItem: List<PettyCashExpenseItem> = mutableListOf(),
                                     @SerializedName("petty_cash")
                                     val pettyCash: List<PettyCashItem> = mutableListOf(),
                                     @SerializedName("travelDesk")
                                     val travelDesk: TraveldeskDetailResponse ? = null) : Parcelable {
    // Not part of the parcel, equals or hashCode
    var remarks: String ?= null

    // Nullable values are preceded by a 0/1 presence marker
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Non-null lists carry no presence marker, only the size and then each item's own
        // writeToParcel output.
        parcel.writeInt(attendanceDetails.size)
        for (item in attendanceDetails) {
            item.writeToParcel(parcel, flags)
        }
        if (expenseData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            expenseData.writeToParcel(parcel, flags)
        }
        parcel.writeInt(expense_data.size)
        for (item in expense_data) {
            item.writeToParcel(parcel, flags)
        }
        // fileData has two levels of markers: one for the list itself and one for each element,
        // because elements may be null. For example, [a, null] writes 1, 2, 1, a's fields, 0.
        if (fileData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fileData.size)
            for (data in fileData) {
                if (data == null) {
                    parcel.writeInt(0)
                    continue
                }
                parcel.writeInt(1)
                data.writeToParcel(parcel, flags)
            }
        }
        if (requestDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            requestDetails.writeToParcel(parcel, flags)
        }
        if (profilerequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profilerequest.writeToParcel(parcel, flags)
        }
        // vendorData may be null as a whole, but its items are not nullable. After the list marker
        // and size, only the items follow, with no marker per item.
        if (vendorData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(vendorData.size)
            for (item in vendorData) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (pettyCashExpense == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            pettyCashExpense.writeToParcel(parcel, flags)
        }
        // pettCashExpenseItem and pettyCash use the plain size-then-items layout of non-null
        // lists.
        parcel.writeInt(pettCashExpenseItem.size)
        for (item in pettCashExpenseItem) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(pettyCash.size)
        for (item in pettyCash) {
            item.writeToParcel(parcel, flags)
        }
        // The early return ends the method when travelDesk is null. Any write placed below this
        // point would be skipped in that case.
        if (travelDesk == null) {
            parcel.writeInt(0)
            return
        }
        parcel.writeInt(1)
        travelDesk.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RequestDetailBaseResponse> {
        override fun createFromParcel(parcel: Parcel): RequestDetailBaseResponse {
            // Each read below mirrors one write in writeToParcel at the same position. For single
            // objects and nullable lists, a 0 marker means null and any other value means the data
            // follows.
            val attendanceSize = parcel.readInt()
            val attendanceDetails = ArrayList<AttendanceDetailsItem>(attendanceSize)
            repeat(attendanceSize) {
                attendanceDetails.add(AttendanceDetailsItem.CREATOR.createFromParcel(parcel))
            }
            val expenseData = if (parcel.readInt() == 0) null
            else NewExpenseResponse.CREATOR.createFromParcel(parcel)
            val expenseDataSize = parcel.readInt()
            val expense_data = ArrayList<ExpenseNewDataItem>(expenseDataSize)
            repeat(expenseDataSize) {
                expense_data.add(ExpenseNewDataItem.CREATOR.createFromParcel(parcel))
            }
            // Reads the list marker first. If it is not 0, the size follows, then each element as
            // its own marker and, when that marker is not 0, the element's fields.
            val fileData: ArrayList<ExpenseFileData?>?
            if (parcel.readInt() == 0) {
                fileData = null
            } else {
                val size = parcel.readInt()
                fileData = ArrayList(size)
                repeat(size) {
                    fileData.add(if (parcel.readInt() == 0) null else ExpenseFileData.CREATOR.createFromParcel(parcel))
                }
            }
            val requestDetails = if (parcel.readInt() == 0) null
            else RequestDetails.CREATOR.createFromParcel(parcel)
            val profilerequest = if (parcel.readInt() == 0) null
            else MakerAndCheckerResponse.CREATOR.createFromParcel(parcel)
            // Same list marker and size as fileData, but the items follow directly with no
            // per-item marker, matching how they were written.
            val vendorData: ArrayList<VendorRequestItem>?
            if (parcel.readInt() == 0) {
                vendorData = null
            } else {
                val size = parcel.readInt()
                vendorData = ArrayList(size)
                repeat(size) {
                    vendorData.add(VendorRequestItem.CREATOR.createFromParcel(parcel))
                }
            }
            val pettyCashExpense = if (parcel.readInt() == 0) null
            else PettyCashExpense.CREATOR.createFromParcel(parcel)
            val expenseItemSize = parcel.readInt()
            val pettCashExpenseItem = ArrayList<PettyCashExpenseItem>(expenseItemSize)
            repeat(expenseItemSize) {
                pettCashExpenseItem.add(PettyCashExpenseItem.CREATOR.createFromParcel(parcel))
            }
            val pettyCashSize = parcel.readInt()
            val pettyCash = ArrayList<PettyCashItem>(pettyCashSize)
            repeat(pettyCashSize) {
                pettyCash.add(PettyCashItem.CREATOR.createFromParcel(parcel))
            }
            // The test is inverted compared with the other fields but has the same meaning: a
            // non-zero marker means a TraveldeskDetailResponse follows.
            val travelDesk = if (parcel.readInt() != 0)
                TraveldeskDetailResponse.CREATOR.createFromParcel(parcel) else null
            // The arguments are positional, so their order must match the constructor's parameter
            // order. remarks was never written, so it comes back null on the rebuilt object.
            return RequestDetailBaseResponse(attendanceDetails, expenseData, expense_data, fileData, requestDetails,
                profilerequest, vendorData, pettyCashExpense, pettCashExpenseItem, pettyCash, travelDesk)
        }

        override fun newArray(size: Int): Array<RequestDetailBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
