/*
 * Pairs optional request details with a list of expense items for sending, and parcels both.
 * writeToParcel nests each child's own fields directly in this Parcel, and the constructor
 * rebuilds them with the parcelize-generated creators, so each child's write and read formats must
 * agree.
 */
package com.ixvator.base.pojo.pettycash

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class RaisePettyExpenseRequest(
    @SerializedName("details") var details: PettyExpenseRaiseData? = null,
    @SerializedName("formData") var formData: List<PettyExpenseItem> = ArrayList()
) : Parcelable {
    // details: presence flag (0/1) then its content; formData: size then each item
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<PettyExpenseRaiseData>().createFromParcel(parcel),
        List(parcel.readInt()) { parcelableCreator<PettyExpenseItem>().createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val details = this.details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The details fields follow the 1 flag inline, with no length marker, so the reader
            // must consume exactly what this call writes.
            details.writeToParcel(parcel, flags)
        }
        val formData = this.formData
        // The count comes first: two items write 2 followed by each item's fields, and an empty
        // list writes only 0, so the constructor's List(parcel.readInt()) builds nothing.
        parcel.writeInt(formData.size)
        for (item in formData) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RaisePettyExpenseRequest> {
        override fun createFromParcel(parcel: Parcel): RaisePettyExpenseRequest {
            return RaisePettyExpenseRequest(parcel)
        }

        override fun newArray(size: Int): Array<RaisePettyExpenseRequest?> {
            return arrayOfNulls(size)
        }
    }
}
