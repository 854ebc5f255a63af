/*
 * Groups the category and subcategory ids and their owner ids, with Gson key names and Parcel
 * support. The fields are var, so callers can fill them in one at a time after construction.
 * writeToParcel sends each field as a presence flag plus its value, in the order the Parcel
 * constructor reads them back.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class HelpdeskRaiseTicketIDs(
    @field:SerializedName("cat_id")
    var cat_id: Int? = null,

    @field:SerializedName("sub_cat_id")
    var sub_cat_id: Int? = null,

    @field:SerializedName("cat_owner_id")
    var cat_owner_id: Int? = null,

    @field:SerializedName("subcat_owner_id")
    var subcat_owner_id: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (cat_id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // Kotlin does not smart-cast a var property after a null check, so !! is needed here
            // even though the value was just checked.
            parcel.writeInt(cat_id!!)
        }

        if (sub_cat_id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sub_cat_id!!)
        }

        if (cat_owner_id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(cat_owner_id!!)
        }

        if (subcat_owner_id == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The constructor reads this last flag with != 0, which matches the 0 or 1 written
            // here.
            parcel.writeInt(subcat_owner_id!!)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskRaiseTicketIDs> {
        override fun createFromParcel(parcel: Parcel): HelpdeskRaiseTicketIDs {
            return HelpdeskRaiseTicketIDs(parcel)
        }

        override fun newArray(size: Int): Array<HelpdeskRaiseTicketIDs?> {
            return arrayOfNulls(size)
        }
    }
}
