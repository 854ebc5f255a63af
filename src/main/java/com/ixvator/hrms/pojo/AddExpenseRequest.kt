/*
 * Bundles a list of form entries with one AddExpenseDetails into a single request, which Gson maps
 * to JSON and which Android components pass as a Parcelable. Writing and reading share one layout.
 * Each nullable value gets a presence flag, the list gets a count, and each nested object is
 * handled by its own writeToParcel and CREATOR.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class AddExpenseRequest(

    @SerializedName("formData")
    val formData: List<FormDataPojo?>? = ArrayList(),
    @SerializedName("details")
    val details: AddExpenseDetails? = AddExpenseDetails()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Layout: a flag and the size, then a flag and the item's own data for each item, then a flag
     * and the details. Example: a list [a, null] writes 1, 2, 1, then a's data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Write formData list
        if (formData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formData.size)
            for (item in formData) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
        // Write details
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddExpenseRequest> = object : Parcelable.Creator<AddExpenseRequest> {
            // A null list and an empty list stay distinct here: null was written as flag 0, and
            // empty as 1 followed by size 0.
            override fun createFromParcel(parcel: Parcel): AddExpenseRequest {
                // Read formData list: presence flag, then size
                val hasFormData = parcel.readInt()
                val formData: List<FormDataPojo?>? = if (hasFormData == 0) {
                    null
                } else {
                    val formDataSize = parcel.readInt()
                    ArrayList<FormDataPojo?>(formDataSize).apply {
                        for (i in 0 until formDataSize) {
                            add(if (parcel.readInt() == 0) null else FormDataPojo.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                // Read details
                val details = if (parcel.readInt() == 0) null else AddExpenseDetails.CREATOR.createFromParcel(parcel)
                return AddExpenseRequest(formData, details)
            }

            // Creates a null-filled array of the given size.
            override fun newArray(size: Int): Array<AddExpenseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
