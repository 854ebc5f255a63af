/*
 * Holds one receipt line with a name, price and optional quantity, parceled as the name string,
 * then a presence int and a double for the price, then a presence int and an int for the quantity.
 */
package com.ixvator.base.pojo.ocr

import android.os.Parcel
import android.os.Parcelable

data class ReceiptItem(
    val name: String?,
    val price: Double?,
    val quantity: Int? = null
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)

        if (price == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeDouble(price)
        }

        // A quantity of 3 writes 1 and then 3; null writes only 0, which the creator reads back as
        // null.
        if (quantity == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(quantity)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReceiptItem> {
        override fun createFromParcel(parcel: Parcel): ReceiptItem {
            return ReceiptItem(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readDouble(),
                if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ReceiptItem?> {
            return arrayOfNulls(size)
        }
    }
}
