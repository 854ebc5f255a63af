/*
 * Carries the data list and one details object of an expense approval payload, filled from JSON by
 * Gson under the serialized names, and copies it through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel share one layout: a 0/1 int before each nullable value and a count
 * before the list elements, so both sides must handle the fields in the same order.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseApprovalRequest(@SerializedName("data")
                        val data: List<ExpenseDataItem?>? = null,
                        @SerializedName("details")
                        val details: ExpenseDetailsItem? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag alone stands for a null list, while an empty list is written as 1 followed by
        // size 0, so the two come back as different values.
        if (data == null) {
            parcel.writeInt(0)
         } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (i in data) {
                // Each element gets its own flag because the list may hold nulls; for example,
                // [item, null] writes 1, 2, 1, the item's fields, then 0.
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags);
                }
            }
        }
        if (details == null) {
            parcel.writeInt(0)
         } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseApprovalRequest> {
        override fun createFromParcel(parcel: Parcel): ExpenseApprovalRequest {
            val isList = parcel.readInt();
            var dataList: ArrayList<ExpenseDataItem?>? = null;
            var length: Int;
            if (isList == 0) {
                dataList = null;
            } else {
                length = parcel.readInt();
                dataList = ArrayList<ExpenseDataItem?>(length);
                var index = 0;
                while (index < length) {
                    val isNotNull = parcel.readInt();
                    val dataItem: ExpenseDataItem?;
                    if (isNotNull == 0) {
                        dataItem = null;
                    } else {
                        // The item reads its fields from the current parcel position, so its own
                        // writer and reader must use the same number of values or every later read
                        // shifts.
                        dataItem = ExpenseDataItem.CREATOR.createFromParcel(parcel);
                    }
                    dataList.add(dataItem);
                    index++;
                }
            }
            // This flag sits right after the last list element, so it can only be read once the
            // whole list has been consumed.
            val isDetails = parcel.readInt();
            val _details: ExpenseDetailsItem?;
            if (isDetails == 0) {
                _details = null;
            } else {
                _details = ExpenseDetailsItem.CREATOR.createFromParcel(parcel);
            }
            return ExpenseApprovalRequest(dataList, _details);
        }
        override fun newArray(size: Int): Array<ExpenseApprovalRequest?> {
            return arrayOfNulls(size)
        }
    }

}
