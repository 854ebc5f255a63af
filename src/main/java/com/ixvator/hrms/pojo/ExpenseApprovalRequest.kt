package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Parcelable form of the request. The field order in writeToParcel is the layout that
 * createFromParcel reads back, so the two must change together.
 */
data class ExpenseApprovalRequest(@SerializedName("data")
                        val data: List<ExpenseDataItem?>? = null,
                        @SerializedName("details")
                        val details: ExpenseDetailsItem? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag keeps null apart from an empty list. Example: [item, null] writes 1,
        // 2, then 1 and the item's fields, then 0.
        if (data == null) {
            parcel.writeInt(0)
         } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (i in data) {
                if (i == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    i.writeToParcel(parcel, flags);
                }
            }
        }
        // details is one object here, not a list, so it carries only its own presence flag.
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
        /**
         * Reads in exactly the write order. Any flag other than 0 is taken as present.
         */
        override fun createFromParcel(parcel: Parcel): ExpenseApprovalRequest {
            val isList1 = parcel.readInt();
            var dataList1: ArrayList<ExpenseDataItem?>? = null;
            var length1: Int;
            if (isList1 == 0) {
                dataList1 = null;
            } else {
                length1 = parcel.readInt();
                dataList1 = ArrayList<ExpenseDataItem?>(length1);
                var index = 0;
                while (index < length1) {
                    val isNotNull1 = parcel.readInt();
                    val datai1: ExpenseDataItem?;
                    if (isNotNull1 == 0) {
                        datai1 = null;
                    } else {
                        datai1 = ExpenseDataItem.CREATOR.createFromParcel(parcel);
                    }
                    dataList1.add(datai1);
                    index++;
                }
            }
            val _data: List<ExpenseDataItem?>? = dataList1;
            val isDetails = parcel.readInt();
            val _details: ExpenseDetailsItem?;
            if (isDetails == 0) {
                _details = null;
            } else {
                _details = ExpenseDetailsItem.CREATOR.createFromParcel(parcel);
            }
            return ExpenseApprovalRequest(_data, _details);
        }
        override fun newArray(size: Int): Array<ExpenseApprovalRequest?> {
            return arrayOfNulls(size)
        }
    }

}
