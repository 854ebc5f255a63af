/*
 * Carries one category's expense request and parcels it by hand: date-range strings, a free-form
 * dynamic map, the chosen category and trip entries. The Parcel constructor mirrors the field
 * order of writeToParcel. The optional map and category are flagged, but the two lists have no
 * presence flag because they are never null.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.trip.TripNewExpenseRequest

data class CategoriesRequestItem(
    @SerializedName("expense_date_range") var expenseDateRange: MutableList<String?> = arrayListOf(),
    @SerializedName("dynamic") var dynamic: HashMap<String, Any?>? = null,
    @SerializedName("category") var category: CategoryOptionsItem? = null,
    @SerializedName("trip_data") val trip_data: MutableList<TripNewExpenseRequest> = arrayListOf()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList() as ArrayList<String?>,
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            HashMap<String, Any?>(size).apply {
                repeat(size) {
                    // Keys come back as non-null Strings. Values go through readValue, which uses
                    // this class loader to rebuild Parcelable values. Every value must be a type
                    // Parcel.writeValue can marshal, or writing fails.
                    put(parcel.readString()!!, parcel.readValue(CategoriesRequestItem::class.java.classLoader))
                }
            }
        },
        if (parcel.readInt() != 0) CategoryOptionsItem.CREATOR.createFromParcel(parcel) else null,
        arrayListOf<TripNewExpenseRequest>() .apply {
            // Trip entries are read as a count followed by that many records, with no per-entry
            // flag. For example, a count of 2 means two TripNewExpenseRequest records follow.
            repeat(parcel.readInt()) {
                add(TripNewExpenseRequest(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(expenseDateRange)
        dynamic?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        } ?: parcel.writeInt(0)
        // Writes 1 and then the category's own fields, or a lone 0, matching the nonzero check in
        // the constructor.
        if (category != null) {
            parcel.writeInt(1)
            category?.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(trip_data.size)
        trip_data.forEach {
            it.writeToParcel(parcel,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CategoriesRequestItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesRequestItem {
            return CategoriesRequestItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesRequestItem?> {
            return arrayOfNulls(size)
        }
    }

}
