/*
 * Carries optional page and row counts plus several keyed maps, and moves them in and out of an
 * Android Parcel; Gson fills the fields from the JSON keys named in SerializedName. writeToParcel
 * writes the fields in declaration order, and Creator.createFromParcel reads them back in that
 * same order, so the two must be changed together. Maps are written with their entry count first.
 */
package com.ixvator.base.pojo.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.CommonIdName

data class AssetsBaseResponse(

        @SerializedName("numPages") val numPages: Int? = null,
        @SerializedName("header_value") val headerValue: HashMap<String, HeaderItemValue>? = hashMapOf(),
        @SerializedName("master_value") val masterValue: HashMap<String, MutableList<CommonIdName>>? = hashMapOf(),
        @SerializedName("total_rows") val totalRows: Int? = null,
        @SerializedName("header") val header: HashMap<String, String> = hashMapOf(),
        @SerializedName("field_input_type") val fieldInputType: HashMap<String, String> = hashMapOf(),
        @SerializedName("master_type") val masterType: HashMap<String, Any> = hashMapOf()

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Nullable fields are written with a leading presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Example: numPages = 3 writes 1 then 3, while null writes only 0; the reader checks the
        // flag before deciding whether to read a second int.
        if (numPages == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(numPages)
        }
        if (headerValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each value writes itself through its own writeToParcel, so the reader must pull it
            // back with HeaderItemValue.CREATOR at the same point.
            dest.writeInt(headerValue.size)
            headerValue.forEach {
                dest.writeString(it.key)
                it.value.writeToParcel(dest, flags)
            }
        }
        if (masterValue == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The layout has two levels: the map size, then for each key the key string, the list
            // length and each CommonIdName in list order. For example, {"type": [a, b]} writes 1,
            // "type", 2, a, b.
            dest.writeInt(masterValue.size)
            masterValue.forEach {
                dest.writeString(it.key)
                dest.writeInt(it.value.size)
                it.value.forEach { data ->
                    data.writeToParcel(dest, flags)
                }
            }
        }
        if (totalRows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalRows)
        }
        // header is non-nullable, so no presence flag is written, only the count and the string
        // pairs.
        dest.writeInt(header.size)
        header.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeInt(fieldInputType.size)
        fieldInputType.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
        dest.writeInt(masterType.size)
        masterType.forEach {
            dest.writeString(it.key)
            // writeValue tags each value with its type, so masterType values must be types that
            // Parcel supports.
            dest.writeValue(it.value)
        }
    }

    class Creator : Parcelable.Creator<AssetsBaseResponse> {
        override fun createFromParcel(parcel: Parcel): AssetsBaseResponse {
            // The arguments are positional, and each one reads the parcel in the exact order
            // writeToParcel wrote it. Reordering any argument misreads every field after it.
            return AssetsBaseResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else hashMapOf<String, HeaderItemValue>().apply {
                        repeat(parcel.readInt()) {
                            this[parcel.readString()] = HeaderItemValue.CREATOR.createFromParcel(parcel)
                        }
                    },
                    if (parcel.readInt() == 0) null else hashMapOf<String, MutableList<CommonIdName>>().apply {
                        repeat(parcel.readInt()) {
                            val key = parcel.readString()
                            // A fresh list is stored before its elements are read, so the !!
                            // lookup below finds it.
                            this[key] = mutableListOf()
                            repeat(parcel.readInt()) {
                                this[key]!!.add(CommonIdName.CREATOR.createFromParcel(parcel))
                            }
                        }
                    },
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    hashMapOf<String, String>().apply {
                        repeat(parcel.readInt()) {
                            this[parcel.readString()] = parcel.readString()
                        }
                    },
                    hashMapOf<String, String>().apply {
                        repeat(parcel.readInt()) {
                            this[parcel.readString()] = parcel.readString()
                        }
                    },
                    hashMapOf<String, Any>().apply {
                        repeat(parcel.readInt()) {
                            // This class's loader is passed so that tagged Parcelable values can
                            // be resolved.
                            this[parcel.readString()] = parcel.readValue(AssetsBaseResponse::class.java.classLoader)
                        }
                    }
            )
        }

        override fun newArray(size: Int): Array<AssetsBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AssetsBaseResponse> = Creator()
    }
}
