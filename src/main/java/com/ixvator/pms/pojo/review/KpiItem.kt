package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A KPI under a chosen KRA while a review structure is built; selected marks it as kept.
 */
data class KpiItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("weightage") val weightage: Double? = null,
    @SerializedName("shorting_order") val shortingOrder: Int? = null,
    var selected: Boolean = false
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KpiItem> {
            override fun createFromParcel(source: Parcel): KpiItem =
                Gson().fromJson(source.readString(), KpiItem::class.java)

            override fun newArray(size: Int): Array<KpiItem?> = arrayOfNulls(size)
        }
    }
}
