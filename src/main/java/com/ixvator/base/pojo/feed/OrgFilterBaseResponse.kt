/*
 * Holds four nullable lists of filter options (designations, entities, locations, departments),
 * mapped from JSON keys by Gson through SerializedName, and copies them through an Android Parcel
 * with hand-written code. writeToParcel and createFromParcel share one layout: for each list in
 * that fixed order, a presence int (0 for null, 1 for present), then the item count, then each
 * item's own parcel data. A null list comes back as null, not as an empty list, so readers must
 * still handle null.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator

data class OrgFilterBaseResponse(
    @SerializedName("designations") val designations: List<DesignationsItem>? = ArrayList(),
    @SerializedName("entities") val entities: List<EntitiesItem>? = ArrayList(),
    @SerializedName("locations") val locations: List<LocationsItem>? = ArrayList(),
    @SerializedName("departments") val departments: List<DepartmentsItem>? = ArrayList()
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // A null list writes only the 0 marker and no count, so the reader must not try to
            // read a size after a 0.
            if (designations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The count goes before the items so the reader knows how many to read; two
                // designations write 1, 2, then two item blocks.
                writeInt(designations.size)
                designations.forEach {
                    // Each item writes into this same parcel, so its layout must match exactly
                    // what the DesignationsItem creator reads back.
                    it.writeToParcel(this, flags)
                }
            }
            if (entities == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(entities.size)
                entities.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (locations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(locations.size)
                locations.forEach {
                    it.writeToParcel(this, flags)
                }
            }
            if (departments == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(departments.size)
                departments.forEach {
                    it.writeToParcel(this, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the static CREATOR field to rebuild this type from a Parcel, so the
     * companion must keep that name.
     */
    companion object CREATOR : Parcelable.Creator<OrgFilterBaseResponse> {
        override fun createFromParcel(parcel: Parcel): OrgFilterBaseResponse {
            return OrgFilterBaseResponse(
                parcel.run {
                    // Constructor arguments are evaluated left to right, so the four blocks read
                    // the parcel in the same order writeToParcel wrote it.
                    if (readInt() == 0) {
                        null
                    } else {
                        val designations: ArrayList<DesignationsItem> = arrayListOf()
                        repeat(readInt()) {
                            // The reified parcelableCreator supplies the DesignationsItem creator;
                            // each item must read exactly the bytes it wrote, or every later read
                            // is misaligned.
                            designations.add(parcelableCreator<DesignationsItem>().createFromParcel(parcel))
                        }
                        designations
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        val entities: ArrayList<EntitiesItem> = arrayListOf()
                        repeat(readInt()) {
                            // EntitiesItem's companion is used directly as its creator, unlike the
                            // designation and department lists.
                            entities.add(EntitiesItem.createFromParcel(parcel))
                        }
                        entities
                    }

                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        val locations: ArrayList<LocationsItem> = arrayListOf()
                        repeat(readInt()) {
                            locations.add(LocationsItem.createFromParcel(parcel))
                        }
                        locations
                    }
                },
                parcel.run {
                    if (readInt() == 0) {
                        null
                    } else {
                        val departments: ArrayList<DepartmentsItem> = arrayListOf()
                        repeat(readInt()) {
                            departments.add(parcelableCreator<DepartmentsItem>().createFromParcel(parcel))
                        }
                        departments
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<OrgFilterBaseResponse?> {
            return arrayOfNulls(size)
        }
    }
}
