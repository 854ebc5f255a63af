/*
 * Holds one expense category entry read from JSON through Gson's field names, and copies it across
 * Android parcels by hand. The Parcel constructor reads fields in exactly the order writeToParcel
 * writes them, so adding, removing or reordering a field means changing both together. Nullable
 * numbers and lists carry a leading 1/0 presence flag, while strings are written directly.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class CategoriesItem(
    @SerializedName("approver") val approver: List<ApproverItem>? = null, @SerializedName("amount") val amount: Double? = null,
    @SerializedName("color") val color: String? = null, @SerializedName("dateRange") val dateRange: String? = null,
    @SerializedName("bill_date_from") val billDateFrom: String? = null, @SerializedName("bill_date_to") val billDateTo: String? = null,
    @SerializedName("item_id") val itemId: Int? = null, @SerializedName("name") val name: String? = null,
    @SerializedName("icon") val icon: String? = null, @SerializedName("cat_id") val catId: Int? = null,
    @SerializedName("receipt") val receipt: String? = null, @SerializedName("dynamic_data") val dynamicData: List<DynamicDataItem?>? = null,
    @SerializedName("approved_amount") var approvedAmount: Double? = null
) : Parcelable {
    // Local state, kept out of equals/hashCode/copy and the parcel
    var isSaved: Int = 0
    var savedData: SavedData? = null

    /** The approver's mark on this item (1 approved, 2 rejected); the same state as [isSaved]. */
    @get:JvmName("getSaved_") @set:JvmName("setSaved_") var saved: Int
        get() = isSaved
        set(value) {
            // Writes through to isSaved. The JvmName renames keep this property's accessors from
            // clashing with setSaved(), which Kotlin already generates for the isSaved property.
            isSaved = value
        }

    /**
     * Each nullable Int or Double reads its flag first and only then the value. For example, an
     * amount of 12.5 arrives as 1 then 12.5, while null arrives as a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<ApproverItem>(size).apply {
                // Approver items have no per-item flag, so exactly size entries are built one
                // after another from the parcel.
                repeat(size) {
                    add(parcelableCreator<ApproverItem>().createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
            ArrayList<DynamicDataItem?>(size).apply {
                repeat(size) {
                    // Every dynamicData entry has its own 1/0 flag, so null entries inside the
                    // list come back as null in the same positions.
                    add(if (parcel.readInt() == 0) null else DynamicDataItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 and then size 0, so the reader gets
        // back an empty list rather than null.
        approver?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                item.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
        amount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(color)
        parcel.writeString(dateRange)
        parcel.writeString(billDateFrom)
        parcel.writeString(billDateTo)
        itemId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(name)
        parcel.writeString(icon)
        catId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        parcel.writeString(receipt)
        dynamicData?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { item ->
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        } ?: parcel.writeInt(0)
        approvedAmount?.let {
            parcel.writeInt(1)
            parcel.writeDouble(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds it as the creator field, which rebuilds
     * instances through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<CategoriesItem> {
        override fun createFromParcel(parcel: Parcel): CategoriesItem {
            return CategoriesItem(parcel)
        }

        override fun newArray(size: Int): Array<CategoriesItem?> {
            return arrayOfNulls(size)
        }
    }

}
