/*
 * Groups four lists of items read from JSON (designations, entities, locations, departments) and
 * flattens them into an Android Parcel. writeToParcel and createFromParcel walk the lists in the
 * same fixed order. Each list is framed by a presence flag and a size, so the reader knows how
 * many item records follow. Items write themselves through their own writeToParcel and are rebuilt
 * by their type's CREATOR. Each item type's write and read must therefore consume the same data,
 * or every later list is misread.
 */
package com.ixvator.hrms.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Built without arguments, every list starts empty, but each is declared nullable and
 * createFromParcel passes null for a list whose flag was 0.
 */
data class OrgFilterBaseResponse(

    @SerializedName("designations")
    val designations: List<DesignationsItem>? = ArrayList(),

    @SerializedName("entities")
    val entities: List<EntitiesItem>? = ArrayList(),

    @SerializedName("locations")
    val locations: List<LocationsItem>? = ArrayList(),

    @SerializedName("departments")
    val departments: List<DepartmentsItem>? = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each list: presence flag (0 = null, 1 = present), then size and items
        if (designations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example: two designations write 1, 2, then two item records; an empty list writes 1,
            // 0 and no items, and reads back as an empty list, not null.
            parcel.writeInt(designations.size)
            for (item in designations) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (entities == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(entities.size)
            for (item in entities) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (locations == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locations.size)
            for (item in locations) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (departments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(departments.size)
            for (item in departments) {
                item.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrgFilterBaseResponse> {
        override fun createFromParcel(parcel: Parcel): OrgFilterBaseResponse {
            // Each block mirrors one writeToParcel block in order; a 0 flag yields null and skips
            // the size, otherwise that many items are read one after another from the current
            // parcel position.
            val designations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DesignationsItem>(size)
                repeat(size) { list.add(DesignationsItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            val entities = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<EntitiesItem>(size)
                repeat(size) { list.add(EntitiesItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            val locations = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<LocationsItem>(size)
                repeat(size) { list.add(LocationsItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            val departments = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<DepartmentsItem>(size)
                repeat(size) { list.add(DepartmentsItem.CREATOR.createFromParcel(parcel)) }
                list
            }
            return OrgFilterBaseResponse(designations, entities, locations, departments)
        }

        override fun newArray(size: Int): Array<OrgFilterBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
