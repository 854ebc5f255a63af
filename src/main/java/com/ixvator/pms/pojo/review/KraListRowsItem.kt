package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A KRA (section) of the performance library: its name, weight and description. isSelected marks
 * it as picked for a new review structure.
 */
data class KraListRowsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("weightage") val weightage: Double? = null,
    @SerializedName("description") val description: String? = null,
    var isSelected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KraListRowsItem> {
            override fun createFromParcel(source: Parcel): KraListRowsItem =
                Gson().fromJson(source.readString(), KraListRowsItem::class.java)

            override fun newArray(size: Int): Array<KraListRowsItem?> = arrayOfNulls(size)
        }
    }
}
