/*
 * Holds a two-level map of DynamicFormPojo values, keyed by an outer and an inner string, plus an
 * optional ExpenseCategoryDetail, as mapped from JSON by Gson, and moves both through an Android
 * Parcel. The map is written as a presence flag and an outer count. Then, for each outer key, come
 * its inner count and each inner key followed by that value's fields. The details object follows
 * with its own flag, and createFromParcel reads this in the same order into new HashMaps.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class ExpenseCategoryResponse(
    @SerializedName("data")
    val data: HashMap<String?, HashMap<String?, DynamicFormPojo>>? = HashMap(),
    @SerializedName("details")
    val details: ExpenseCategoryDetail? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            // HashMap iteration order is not fixed, but the reader puts entries back by key, so
            // order does not change the rebuilt map; for example, {"a": {"x": f}} writes 1, 1,
            // "a", 1, "x", then f's fields.
            for (mapEntry in data) {
                parcel.writeString(mapEntry.key)
                parcel.writeInt(mapEntry.value.size)
                for (index in mapEntry.value) {
                    parcel.writeString(index.key)
                    index.value.writeToParcel(parcel, flags)
                }
            }
        }
        if (details == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            details.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ExpenseCategoryResponse> {
        override fun createFromParcel(parcel: Parcel): ExpenseCategoryResponse {
            val dataMap: HashMap<String?, HashMap<String?, DynamicFormPojo>>?;
            val isMap = parcel.readInt();
            if (isMap == 0) {
                dataMap = null;
            } else {
                val length = parcel.readInt();
                dataMap = HashMap(length);
                var index = 0;
                while (index < length) {
                    val key = parcel.readString();

                    val innerLength = parcel.readInt();
                    // Inner maps and their values are non-null by type, so they carry no flags; a
                    // null key is written as a null string and read back as null.
                    val innerMap = HashMap<String?, DynamicFormPojo>(innerLength);
                    var innerIndex = 0;
                    while (innerIndex < innerLength) {
                        innerMap.put(
                            parcel.readString(),
                            DynamicFormPojo.CREATOR.createFromParcel(parcel));
                        innerIndex++;
                    }
                    dataMap.put(key, innerMap);
                    index++;
                }
            }

            // This flag is reached only after every inner value has been read, so a mismatch in
            // DynamicFormPojo's own format would shift this read.
            val isDetails = parcel.readInt();
            val _details: ExpenseCategoryDetail?;
            if (isDetails == 0) {
                _details = null;
            } else {
                _details = ExpenseCategoryDetail.CREATOR.createFromParcel(parcel);
            }
            return ExpenseCategoryResponse(dataMap, _details);
        }
        override fun newArray(size: Int): Array<ExpenseCategoryResponse?> {
            return arrayOfNulls(size)
        }
    }


}
