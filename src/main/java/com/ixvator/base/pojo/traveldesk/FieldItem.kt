/*
 * Models one dynamic form field. The constructor properties describe the field as sent in JSON:
 * id, min/max limits, label, type, options, required flag and order. The mutable body properties
 * hold what the user entered and per-field state such as validity, file names and errors. Only the
 * constructor properties travel through a Parcel, each nullable Int as a 0/1 presence flag plus
 * value, so any instance rebuilt by createFromParcel has its body properties back at their initial
 * values.
 */
package com.ixvator.base.pojo.traveldesk

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.expense.OptionsValueItem
import com.ixvator.base.utils.CommonUtils

data class FieldItem(

    @SerializedName("field_id")
    val fieldId: Int? = null,

    @SerializedName("min")
    val min: Int? = null,

    @SerializedName("max")
    val max: Int? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("options")
    val options: String? = null,

    @SerializedName("label")
    val label: String? = null,

    @SerializedName("placeholder")
    val placeholder: String? = null,

    @SerializedName("type")
    val type: Int? = null,

    @SerializedName("value")
    val value: String? = null,

    @SerializedName("required")
    val required: Int? = null,

    @SerializedName("order")
    val order: Int? = null,
    ) : Parcelable {

    /**
     * Has no SerializedName, so Gson uses the field name itself; it starts as true and is not
     * parceled.
     */
    var isValid: Boolean? = true

    @SerializedName("time")
    var time : String ? = null

    @SerializedName("date")
    var date : String ? = null

    @SerializedName("input")
    var input  :String ?=null

    @SerializedName("checkbox")
    var checkbox : String ? =  null

    /**
     * A fixed empty list created with each instance; as a val it cannot be reassigned, and it is
     * not parceled.
     */
    val multiSelect: List<String> = arrayListOf()

    @SerializedName("textField")
    var textField : String ? =  null

    @SerializedName("radio")
    var radio : String ? =  null


    @SerializedName("select")
    var select : OptionsValueItem? =  null

    @SerializedName("selectedText")
    var selectedText : String ? =  null

    /**
     * serverFileName, localFileName, fileError and selectName start as empty strings rather than
     * null, unlike the other entry fields.
     */
    @SerializedName("server_file")
    var serverFileName : String ? =  ""


    @SerializedName("local_file_name")
    var localFileName : String ? =  ""

    var fileError : String ? =  ""

    @SerializedName("isDirty")
    var isDirty : Boolean? =  false

    @SerializedName("selectName")
    var selectName : String? =  ""

    /**
     * Returns null at once for a null input, so CommonUtils is only called with a non-null string;
     * both format arguments are passed through unchanged.
     */
    fun convertDate(input: String?, inputFormat: String, outPutFormat: String): String? {
        input ?: return null
        return CommonUtils.convertDateString(input, inputFormat, outPutFormat)

    }
    /**
     * Reading order must mirror writeToParcel exactly: three flagged Ints, four strings, flagged
     * type, value, then flagged required and order. A flag of 0 yields null without reading a
     * value.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }



    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (fieldId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fieldId)
        }
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(min)
        }
        if (max == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(max)
        }
        parcel.writeString(name)
        parcel.writeString(options)
        parcel.writeString(label)
        parcel.writeString(placeholder)
        if (type == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(type)
        }
        parcel.writeString(value)
        if (required == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(required)
        }
        if (order == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(order)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FieldItem> {
        override fun createFromParcel(parcel: Parcel): FieldItem {
            return FieldItem(parcel)
        }

        override fun newArray(size: Int): Array<FieldItem?> {
            return arrayOfNulls(size)
        }
    }


}
