/*
 * Carries the Gson-mapped "entities" list and parcels it element by element. The writer emits a
 * list-presence flag, then the size, then a presence flag plus EntitiesItem data for each element.
 * CREATOR replays the same sequence, so a null list, an empty list and null elements all come back
 * as they were.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LoginLocations(
    @SerializedName("entities")
    val entities: List<EntitiesItem?>? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (entities == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is the repeat count on the read side. For example, [a, null] writes 1, 2,
            // 1, a's fields, 0.
            dest.writeInt(entities.size)
            for (v in entities) {
                if (v == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    v.writeToParcel(dest, flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginLocations> = object : Parcelable.Creator<LoginLocations> {
            override fun createFromParcel(parcel: Parcel) = LoginLocations(
                if (parcel.readInt() == 0) null else ArrayList<EntitiesItem?>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            if (parcel.readInt() == 0) null else EntitiesItem.CREATOR.createFromParcel(parcel)
                        )
                    }
                }
            )

            override fun newArray(size: Int) = arrayOfNulls<LoginLocations?>(size)
        }
    }
}
