/*
 * Holds a list of helpdesk categories, which Gson fills from the "categoryList" key, and copies it
 * through an Android Parcel. The writer emits a presence flag, then the size, then each item, and
 * the Parcel constructor reads them back in that order.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class HelpdeskCategoryBaseResponse(
    @SerializedName("categoryList")
    val categoryList: List<CategoryListItem>? = ArrayList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<CategoryListItem>(size)
            repeat(size) {
                // parcelableCreator fetches the CREATOR of CategoryListItem through
                // kotlinx.parcelize; each item reads its own fields in turn.
                list.add(parcelableCreator<CategoryListItem>().createFromParcel(parcel))
            }
            list
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (categoryList == null) {
            parcel.writeInt(0)
            return
        }
        // An empty list still writes flag 1 and size 0, so it reads back as an empty list rather
        // than null. A list of two items writes 1, then 2, then both items.
        parcel.writeInt(1)
        parcel.writeInt(categoryList.size)
        for (item in categoryList) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HelpdeskCategoryBaseResponse> {
        override fun createFromParcel(parcel: Parcel): HelpdeskCategoryBaseResponse {
            return HelpdeskCategoryBaseResponse(parcel)
        }

        override fun newArray(size: Int): Array<HelpdeskCategoryBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

}
