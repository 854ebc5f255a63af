/*
 * Carries optional page and row counts plus several keyed maps, where each headerValue entry is
 * itself a map of untyped values, and moves them through an Android Parcel. writeToParcel writes
 * the fields in declaration order and Creator.createFromParcel reads them back in that order, so
 * both sides must be edited together. Gson maps JSON keys to the fields through SerializedName.
 */
package com.ixvator.base.pojo.assets

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DynamicFormDataBaseResponse(

        @SerializedName("numPages") val numPages: Int? = null,
        @SerializedName("header_value") val headerValue: HashMap<String, HashMap<String, Any>>? = hashMapOf(),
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
            // The layout is the outer count, then for each key the key, the inner count and the
            // inner key/value pairs. For example, {"r1": {"name": "x", "qty": 2}} writes 1, "r1",
            // 2, then both pairs in the inner map's iteration order.
            dest.writeInt(headerValue.size)
            headerValue.forEach {
                dest.writeString(it.key)
                dest.writeInt(it.value.size)
                it.value.forEach {
                    dest.writeString(it.key)
                    // The type tag that writeValue adds lets readValue rebuild each inner value,
                    // so these values must be types that Parcel supports.
                    dest.writeValue(it.value)
                }
            }
        }
        if (totalRows == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalRows)
        }
        // Non-nullable maps get no presence flag, only the count followed by the pairs.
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
            dest.writeValue(it.value)
        }
    }

    class Creator : Parcelable.Creator<DynamicFormDataBaseResponse> {
        override fun createFromParcel(parcel: Parcel): DynamicFormDataBaseResponse {
            // Positional arguments read the parcel in writer order. For the first argument, the
            // first readInt reads the flag and the second runs only when the flag is nonzero.
            return DynamicFormDataBaseResponse(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else hashMapOf<String, HashMap<String, Any>>().apply {
                        repeat(parcel.readInt()) {
                            val key = parcel.readString()
                            // The inner map is stored first, so the !! lookup below finds it for
                            // each pair that is read.
                            this[key] = hashMapOf()
                            repeat(parcel.readInt()) {
                                // This class's loader is used for tagged values that need class
                                // resolution.
                                this[key]!![parcel.readString()] = parcel.readValue(DynamicFormDataBaseResponse::class.java.classLoader)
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
                            this[parcel.readString()] = parcel.readValue(DynamicFormDataBaseResponse::class.java.classLoader)
                        }
                    }
            )
        }

        /**
         * Returns an array of nulls of the requested size for array unparcelling.
         */
        override fun newArray(size: Int): Array<DynamicFormDataBaseResponse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, where the Android framework looks it up.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DynamicFormDataBaseResponse> = Creator()
    }
}
