/*
 * Holds the values taken from a receipt: a dine-in flag, subtotal, tax, total due and the list of
 * line items, all mutable. It parcels the flag as 1 or 0, each amount as a presence int then the
 * double, and the items as a count followed by each item's own fields. The creator reads them back
 * in that same order.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable

data class ReceiptData(
    var dineIn: Boolean = false,
    var subtotal: Double? = 0.0,
    var tax: Double? = 0.0,
    var totalDue: Double? = 0.0,
    var items: MutableList<ReceiptItem> = mutableListOf()
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (dineIn) 1 else 0)
        if (subtotal == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The !! is needed because a mutable property cannot be smart-cast after its null
            // check; a tax of 1.5, for example, writes 1 and then 1.5.
            dest.writeDouble(subtotal!!)
        }
        if (tax == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(tax!!)
        }
        if (totalDue == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(totalDue!!)
        }

        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReceiptData> {
        override fun createFromParcel(parcel: Parcel): ReceiptData {
            return ReceiptData(
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                mutableListOf<ReceiptItem>().apply {
                    repeat(parcel.readInt()){ add(ReceiptItem.CREATOR.createFromParcel(parcel)) }
                }
            )
        }

        override fun newArray(size: Int): Array<ReceiptData?> {
            return arrayOfNulls(size)
        }
    }
}
