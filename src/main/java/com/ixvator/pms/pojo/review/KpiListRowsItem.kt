package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * A KPI (attribute) of the performance library, with the KRA (section) it belongs to.
 */
data class KpiListRowsItem(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("section_name") val sectionName: String? = null,
    @SerializedName("weightage") val weightage: Double? = null,
    @SerializedName("description") val description: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(Gson().toJson(this))

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KpiListRowsItem> {
            override fun createFromParcel(source: Parcel): KpiListRowsItem =
                Gson().fromJson(source.readString(), KpiListRowsItem::class.java)

            override fun newArray(size: Int): Array<KpiListRowsItem?> = arrayOfNulls(size)
        }
    }
}
