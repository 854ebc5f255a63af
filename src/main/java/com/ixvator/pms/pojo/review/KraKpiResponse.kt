/*
 * Describes one KRA with its weightage, name, description, id and KPI items, parsed by Gson and
 * sent through Parcels. Nullable Int fields get a 0/1 presence flag. Strings go through
 * writeString, which keeps null. kpis is never null, so it has no flag, only a size and then each
 * item.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class KraKpiResponse(
    @SerializedName("weightage") val weightage: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("kpis") val kpis: List<KpiItem> = mutableListOf()
): Parcelable{
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<KraKpiResponse> = object : Parcelable.Creator<KraKpiResponse> {
            // Fields must be read in exactly the order writeToParcel wrote them. A swap, such as
            // reading name before weightage, would shift every later read.
            override fun createFromParcel(source: Parcel): KraKpiResponse = KraKpiResponse(
                weightage = if (source.readInt() == 0) null else source.readInt(),
                name = source.readString(),
                description = source.readString(),
                id = if (source.readInt() == 0) null else source.readInt(),
                kpis = ArrayList<KpiItem>().apply { repeat(source.readInt()) { add(KpiItem.CREATOR.createFromParcel(source)) } }
            )
            override fun newArray(size: Int): Array<KraKpiResponse?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (weightage == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(weightage)
        }
        writeString(name)
        writeString(description)
        if (id == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(id)
        }
        // A list with no items writes only 0 here. It reads back as an empty ArrayList, so kpis
        // stays non-null after a round trip.
        writeInt(kpis.size)
        kpis.forEach { it.writeToParcel(dest, flags) }
    }
}
