/*
 * Holds a list of data items and a list of details items for an expense response, filled from JSON
 * by Gson under the serialized names, and copies both through an Android Parcel. Both lists share
 * one encoding: a 0/1 presence flag, the element count, then a 0/1 flag for each element followed
 * by that element's own parcel fields. The parcel carries only values in sequence and no names, so
 * createFromParcel must mirror writeToParcel field by field.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseBaseResponse(
    @SerializedName("data")
    val data: List<ExpenseDataItem?>? = null,
    @SerializedName("details")
    val details: List<ExpenseDetailsItem?>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size comes before the elements so the reader knows how many element records
            // follow; a null list writes no size at all.
            parcel.writeInt(data.size)
            for (index in data) {
                if (index == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    index.writeToParcel(parcel, flags);
                }
            }
        }
        // Here details is a list, so it uses the same encoding as data instead of the single
        // flagged object used in ExpenseApprovalRequest.
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(details.size)
            for (detailsItem in details) {
                if (detailsItem == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    detailsItem.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseBaseResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseBaseResponse {
            val dataList: ArrayList<ExpenseDataItem?>?
            val isList = parcel.readInt();
            if (isList == 0) {
                dataList = null;
            } else {
                val length = parcel.readInt();
                // The count sizes the ArrayList up front; a list written as [a, null, b] is read
                // back as 3 records, with the null kept in the middle.
                dataList = ArrayList(length);
                var index = 0;
                while (index < length) {
                    val isNotNull = parcel.readInt();
                    val datai: ExpenseDataItem?;
                    if (isNotNull == 0) {
                        datai = null;
                    } else {
                        datai = ExpenseDataItem.CREATOR.createFromParcel(parcel);
                    }
                    dataList.add(datai);
                    index++;
                }
            }
            // This read must follow the full data list, because the details flag comes right after
            // the last data element.
            val detailsList: ArrayList<ExpenseDetailsItem?>?
            val isDetails = parcel.readInt();
            if (isDetails == 0) {
                detailsList = null;
            } else {
                val length = parcel.readInt();
                detailsList = ArrayList(length);
                var index = 0;
                while (index < length) {
                    val isNotNull = parcel.readInt();
                    val detailsi: ExpenseDetailsItem?;
                    if (isNotNull == 0) {
                        detailsi = null;
                    } else {
                        detailsi = ExpenseDetailsItem.CREATOR.createFromParcel(parcel);
                    }
                    detailsList.add(detailsi);
                    index++;
                }
            }
            return ExpenseBaseResponse(dataList, detailsList);
        }
        override fun newArray(size: Int): Array<ExpenseBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
