/*
 * Carries the parameters of an asset-list request, which Gson writes to JSON under the
 * SerializedName keys and which passes between Android components as a Parcelable. As in the
 * response type, the private Parcel constructor must read in the same order writeToParcel writes.
 * That order is six nullable Ints, each behind a presence flag, then the search string.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The search property is sent under the JSON key sr_no. With Gson's default settings, null fields
 * such as an unset page or perPage are left out of the JSON.
 */
data class AssetListRequest(

    @SerializedName("emp_assigned")
    val empAssigned: Int? = null,

    @SerializedName("no_filter")
    val noFilter: Int? = null,

    @SerializedName("formid")
    val formid: Int? = null,

    @SerializedName("page")
    val page: Int? = null,

    @SerializedName("per_page")
    val perPage: Int? = null,

    @SerializedName("totalcount")
    val totalcount: Int? = null,

    @SerializedName("sr_no")
    val search: String? = null,

    ) : Parcelable {
    /**
     * Each Int is read as a flag and then, only if the flag is non-zero, the value itself. For
     * example, page = 3 arrives as 1 then 3, and a null perPage arrives as a single 0.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (empAssigned == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(empAssigned)
        }
        if (noFilter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(noFilter)
        }
        if (formid == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(formid)
        }
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        if (perPage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(perPage)
        }
        if (totalcount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalcount)
        }
        // The string is written last and without a flag, because Parcel.writeString records null
        // itself and readString in the constructor returns it as null.
        parcel.writeString(search)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AssetListRequest> {
        /**
         * The constructor is private, so code outside this class rebuilds instances through
         * CREATOR.
         */
        override fun createFromParcel(parcel: Parcel): AssetListRequest = AssetListRequest(parcel)

        override fun newArray(size: Int): Array<AssetListRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetListRequest> = Creator()
    }
}
