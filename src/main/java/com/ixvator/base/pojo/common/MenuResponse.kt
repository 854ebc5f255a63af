/*
 * Describes one menu entry mapped from JSON by Gson. Nested entries in children form a tree, and
 * the class can cross Android component boundaries as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must write and read fields in the same order, because a parcel carries
 * no field names. Nullable ints and the child list are prefixed with a 0/1 presence flag, while
 * strings are written directly.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MenuResponse(

    @SerializedName("ios_icon")
    val iosIcon: String? = null,

    @SerializedName("children")
    val children: List<MenuResponse>? = ArrayList(),

    @SerializedName("parent_id")
    val parentId: Int? = null,

    @SerializedName("intro")
    val intro: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("action")
    val action: String? = null,

    @SerializedName("icon_class")
    val iconClass: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("menu_layout")
    val menuLayout: String? = null,

    @SerializedName("menu_slug")
    val menuSlug: String? = null,

    ) : Parcelable {
    override fun describeContents() = 0

    /**
     * Children are flattened depth-first: a menu with two leaf children writes flag 1, count 2,
     * then each child's full field sequence, and only after that does parentId follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int): Unit = with(parcel) {
        writeString(iosIcon)
        if (children == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(children.size)
            for (v in children) {
                v.writeToParcel(this, flags)
            }
        }
        // A null parentId takes one int slot (0), while parentId 5 takes two (1, 5).
        if (parentId == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(parentId)
        }
        writeString(intro)
        writeString(name)
        writeString(action)
        writeString(iconClass)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        writeString(url)
        writeString(menuLayout)
        writeString(menuSlug)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuResponse> = object : Parcelable.Creator<MenuResponse> {
            override fun createFromParcel(parcel: Parcel): MenuResponse {
                return MenuResponse(
                    parcel.readString(), if (parcel.readInt() == 0) null else {
                        val count = parcel.readInt()
                        ArrayList<MenuResponse>(count).apply {
                            repeat(count) {
                                this.add(MenuResponse.CREATOR.createFromParcel(parcel))
                            }
                        }
                    }, if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MenuResponse?> = arrayOfNulls(size)
        }
    }
}
