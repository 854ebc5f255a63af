/*
 * Holds a paged asset-list response that Gson fills from JSON through the SerializedName keys, and
 * lets it pass between Android components as a Parcelable. writeToParcel and the private Parcel
 * constructor work as a pair. The constructor must read fields in exactly the order and shape they
 * were written, so adding or reordering a field means changing both.
 */
package com.ixvator.asset.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class AssetListDynamicResponse(

    @SerializedName("numPages")
    val numPages: Int? = null,

    @SerializedName("header_value")
    val headerValue: HashMap<String, JsonObject>? = HashMap(),

    @SerializedName("total_rows")
    val totalRows: Int? = null,

    @SerializedName("header")
    val header: HashMap<String, String> = HashMap(),

    @SerializedName("employee_details")
    val employeeDetails: List<EmployeeDetailsItem> = ArrayList(),

    @SerializedName("field_input_type")
    val fieldInputType: FieldInputType? = null,

    @SerializedName("master_type")
    val masterType: MasterType? = null
) : Parcelable {
    /**
     * Rebuilds an instance by reading the parcel in write order. Each nullable field starts with a
     * flag int: 0 means null, and any other value means the field's data follows. For example,
     * numPages = 5 is stored as 1 then 5, and null is stored as a lone 0.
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
                // After the flag come a size count and then that many key/JSON-text string pairs.
                // Each JSON text is parsed back with asJsonObject, which throws if the text is not
                // a JSON object.
                parcel.readInt().let { size ->
                    HashMap<String, JsonObject>(size).apply {
                        repeat(size) {
                            put(
                                parcel.readString()!!,
                                JsonParser().parse(parcel.readString()!!).asJsonObject,
                            )
                        }
                    }
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                parcel.readInt()
            }
        },
        parcel.readInt().let { size ->
            HashMap<String, String>(size).apply {
                // header and employeeDetails are non-nullable, so they have no presence flag. The
                // count is read directly, and an empty collection round-trips as a count of 0.
                repeat(size) {
                    put(parcel.readString()!!, parcel.readString()!!)
                }
            }
        },
        parcel.readInt().let { size ->
            ArrayList<EmployeeDetailsItem>(size).apply {
                repeat(size) {
                    add(EmployeeDetailsItem.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                FieldInputType.CREATOR.createFromParcel(parcel)
            }
        },
        parcel.readInt().let {
            if (it == 0) {
                null
            } else {
                MasterType.CREATOR.createFromParcel(parcel)
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are preceded by a presence flag (0 = null, 1 = present)
        if (numPages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(numPages)
        }
        if (headerValue == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(headerValue.size)
            headerValue.forEach { (key, value) ->
                parcel.writeString(key)
                // The JsonObject is stored as its JSON text, which the constructor parses back
                // with JsonParser.
                parcel.writeString(value.toString())
            }
        }
        if (totalRows == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(totalRows)
        }
        parcel.writeInt(header.size)
        header.forEach { (key, value) ->
            parcel.writeString(key)
            parcel.writeString(value)
        }
        parcel.writeInt(employeeDetails.size)
        employeeDetails.forEach {
            it.writeToParcel(parcel, flags)
        }
        if (fieldInputType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nested object writes itself right after its flag, using the same flags value. The
            // constructor hands the parcel to that type's CREATOR at the same position.
            fieldInputType.writeToParcel(parcel, flags)
        }
        if (masterType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            masterType.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AssetListDynamicResponse> {
        override fun createFromParcel(parcel: Parcel): AssetListDynamicResponse = AssetListDynamicResponse(parcel)

        override fun newArray(size: Int): Array<AssetListDynamicResponse?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AssetListDynamicResponse> = Creator()
    }
}
