/*
 * Carries a reverse-geocoding reply (a plus code, a list of results and a status) and copies it
 * into an Android Parcel and back. writeToParcel and CREATOR.createFromParcel must handle the same
 * fields in the same order: plusCode, then results, then status. Each nullable object comes after
 * an int flag, 0 for null and 1 for present. Nested objects use their own writeToParcel and
 * CREATOR, so their layouts must match on both sides as well.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable

data class ReverseGeocoderResponse(
    val plusCode: PlusCode? = null,
    val results: List<GeocodingResultsItem?>? = null,
    val status: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (plusCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            plusCode.writeToParcel(dest, flags)
        }
        // The list is written as a flag, then its size, then a flag plus data for each element, so
        // null entries survive the round trip; for example, [a, null] writes 1, 2, 1, a's fields,
        // 0.
        if (results == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(results.size)
            for (item in results) {
                if (item == null) {
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    item.writeToParcel(dest, flags)
                }
            }
        }
        // writeString accepts null itself, so status needs no flag.
        dest.writeString(status)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReverseGeocoderResponse> =
            object : Parcelable.Creator<ReverseGeocoderResponse> {
                override fun createFromParcel(source: Parcel): ReverseGeocoderResponse {
                    return ReverseGeocoderResponse(
                        plusCode = if (source.readInt() == 0) null else PlusCode.CREATOR.createFromParcel(
                            source
                        ),
                        results = if (source.readInt() == 0) null else {
                            // total is the size written by writeToParcel; it also presizes the
                            // ArrayList so adding the entries never grows it.
                            val total = source.readInt()
                            val list = ArrayList<GeocodingResultsItem?>(total).also { list ->
                                repeat(total) {
                                    list.add(
                                        if (source.readInt() == 0) null else {
                                            GeocodingResultsItem.CREATOR.createFromParcel(
                                                source
                                            )
                                        }
                                    )
                                }
                            }
                            list
                        },
                        status = source.readString()
                    )
                }

                override fun newArray(size: Int): Array<ReverseGeocoderResponse?> = arrayOfNulls(size)
            }
    }
}
