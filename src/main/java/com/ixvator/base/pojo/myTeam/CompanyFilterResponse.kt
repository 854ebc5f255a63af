/*
 * Groups the filter options of four list categories (entities, departments, business units,
 * locations) plus one optional undefined item, as Gson reads them, and makes the whole set
 * parcelable. Each list is written as its size followed by its items. The single item is written
 * as a 0/1 flag followed by the item. The constructor reads them in the order entities,
 * departments, businessUnit, undefined, locations. Nested items use CompanyFilterItem's own write
 * and read, so their radio values are lost.
 */
package com.ixvator.base.pojo.myTeam

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CompanyFilterResponse (

    @SerializedName("entities") val entities : MutableList<CompanyFilterItem> = mutableListOf(),
    @SerializedName("departments") val departments : MutableList<CompanyFilterItem> = mutableListOf(),
    @SerializedName("business_unit") val businessUnit : MutableList<CompanyFilterItem> = mutableListOf(),
    @SerializedName("undefined") val undefined : CompanyFilterItem? = null,
    @SerializedName("locations") val locations : MutableList<CompanyFilterItem> = mutableListOf()

) : Parcelable{

    companion object CREATOR : Parcelable.Creator<CompanyFilterResponse> {
        override fun createFromParcel(parcel: Parcel): CompanyFilterResponse {
            return CompanyFilterResponse(parcel)
        }

        override fun newArray(size: Int): Array<CompanyFilterResponse?> {
            return arrayOfNulls(size)
        }
    }

    // each list is stored as its size followed by each item
    private constructor(parcel: Parcel) : this(
        entities = MutableList(parcel.readInt()) { CompanyFilterItem.CREATOR.createFromParcel(parcel) },
        departments = MutableList(parcel.readInt()) { CompanyFilterItem.CREATOR.createFromParcel(parcel) },
        businessUnit = MutableList(parcel.readInt()) { CompanyFilterItem.CREATOR.createFromParcel(parcel) },
        undefined = if (parcel.readInt() == 0) null else CompanyFilterItem.CREATOR.createFromParcel(parcel),
        locations = MutableList(parcel.readInt()) { CompanyFilterItem.CREATOR.createFromParcel(parcel) }
    ) {

    }

    /**
     * Two entities and an empty departments list write 2, item, item, then 0. Reading 0 gives an
     * empty list.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(entities.size)
        for (item in entities) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(departments.size)
        for (item in departments) {
            item.writeToParcel(parcel, flags)
        }
        parcel.writeInt(businessUnit.size)
        for (item in businessUnit) {
            item.writeToParcel(parcel, flags)
        }
        // Unlike the lists, this single item needs a presence flag, because a null value has no
        // size to write.
        if (undefined == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            undefined.writeToParcel(parcel, flags)
        }
        // locations is written after undefined to match the constructor's read order. Swapping the
        // two would make the reader treat a list size as a flag.
        parcel.writeInt(locations.size)
        for (item in locations) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

}
