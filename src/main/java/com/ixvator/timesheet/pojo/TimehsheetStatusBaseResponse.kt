/*
 * Wraps a Gson-parsed timesheet status reply: a list of status items plus a map from filter names
 * to lists of DynamicResponse options. Both parts are flattened into a Parcel as a presence int (0
 * for null, 1 otherwise), then a count, then the elements. Creator.createFromParcel reads them
 * back in exactly that order, so any change to one side must be mirrored in the other.
 */
package com.ixvator.timesheet.pojo

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.profile.DynamicResponse

@Keep
data class TimehsheetStatusBaseResponse(
    @SerializedName("data")
    var data: List<TimesheetStatusDataItem>? = ArrayList(),
    @SerializedName("TimesheetsFilter")
    var timesheetsFilter : HashMap<String, List<DynamicResponse>>? = HashMap()
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // An empty list writes 1 then 0 and reads back as an empty list, while null writes only 0
        // and reads back as null.
        if (data == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(data!!.size)
            for (x in data!!) x.writeToParcel(dest, flags)
        }
        if (timesheetsFilter == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(timesheetsFilter!!.size)
            // Each entry is written as the key string, then the option count, then each option
            // through writeParcelable, which also records the option's class name so it can be
            // rebuilt.
            for ((key, value) in timesheetsFilter!!.entries) {
                dest.writeString(key)
                dest.writeInt(value.size)
                for (y in value) dest.writeParcelable(
                    y,
                    flags
                )
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TimehsheetStatusBaseResponse> {
        override fun createFromParcel(parcel: Parcel): TimehsheetStatusBaseResponse {
            var list: ArrayList<TimesheetStatusDataItem>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                list = ArrayList(size)
                for (i in 0 until size) {
                    list.add(TimesheetStatusDataItem.CREATOR.createFromParcel(parcel))
                }
            }
            // entries are read back as written, without null checks on keys or values
            var map: HashMap<String?, List<DynamicResponse?>>? = null
            if (parcel.readInt() != 0) {
                val mapSize = parcel.readInt()
                map = HashMap(mapSize)
                for (i in 0 until mapSize) {
                    val key = parcel.readString()
                    val valueSize = parcel.readInt()
                    val values = ArrayList<DynamicResponse?>(valueSize)
                    for (j in 0 until valueSize) {
                        // readParcelable resolves each option's class through this class's class
                        // loader.
                        values.add(parcel.readParcelable(TimehsheetStatusBaseResponse::class.java.classLoader))
                    }
                    map[key] = values
                }
            }
            // The map is built with nullable key and element types to match what the Parcel reads
            // return, then cast to the declared type with no runtime check.
            @Suppress("UNCHECKED_CAST")
            return TimehsheetStatusBaseResponse(list, map as HashMap<String, List<DynamicResponse>>?)
        }

        override fun newArray(size: Int): Array<TimehsheetStatusBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TimehsheetStatusBaseResponse> = Creator()
    }
}
