/*
 * Groups two optional lists that arrive together in one JSON response and parcels them by handing
 * each element to its own type's writeToParcel and CREATOR. A null list is written as a 0 flag
 * alone, while an empty list is written as 1 then size 0, so null and empty stay distinct after a
 * round trip. Both sides walk the lists in the same order, first objectiveTypes, then
 * objectiveInputTypes.
 */
package com.ixvator.pms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ObjectiveInputBaseResponse(
    @SerializedName("objective_types")
    val objectiveTypes: List<ObjectiveTypesItem>? = null,
    @SerializedName("objective_input_types")
    val objectiveInputTypes: List<ObjectiveInputTypesItem>? = null
) : Parcelable {
    // Each list is read as a presence flag, then its size, then its items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            // List(size) calls this lambda once per index in order, so each element is read right
            // after the previous one, matching the order they were written.
            ObjectiveTypesItem.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) {
            ObjectiveInputTypesItem.CREATOR.createFromParcel(parcel)
        }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (objectiveTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the items so the reader knows how many to read; for two entries
            // the stream is 1, 2, then each item's own fields.
            parcel.writeInt(objectiveTypes.size)
            for (item in objectiveTypes) {
                // Elements are written inline rather than through writeParcelable, so no class
                // name is stored and the reader must call the matching CREATOR directly.
                item.writeToParcel(parcel, flags)
            }
        }
        if (objectiveInputTypes == null) {
            parcel.writeInt(0)
            // Returning here acts as an else branch, since nothing else follows the second list.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(objectiveInputTypes.size)
        for (item in objectiveInputTypes) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObjectiveInputBaseResponse> {
            override fun createFromParcel(parcel: Parcel): ObjectiveInputBaseResponse {
                return ObjectiveInputBaseResponse(parcel)
            }

            override fun newArray(size: Int): Array<ObjectiveInputBaseResponse?> {
                return arrayOfNulls(size)
            }
        }
    }
}
