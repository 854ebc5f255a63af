/*
 * Holds one entry of a dynamic form as Gson maps it from JSON, and lets Android pass it between
 * components as a Parcelable. A Parcel carries no field names, so writeToParcel and the Parcel
 * constructor must handle fields in the same order. CREATOR is the entry point that calls that
 * constructor. Nested DynamicFormPojo items and the Base64Files attachment are written by their
 * own writeToParcel and read back through their own CREATOR.
 */
package com.ixvator.hrms.pojo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FormDataPojo(
    @SerializedName("date")
    val date: String? = null,

    @SerializedName("input")
    val input: String? = null,

    @SerializedName("catList")
    var catList: String? = null,

    @SerializedName("amount")
    var amount: String? = null,

    @SerializedName("select")
    val select: String? = null,

    @SerializedName("fileds")
    val fileds: List<DynamicFormPojo> = mutableListOf(),

    @SerializedName("checkbox")
    val checkbox: Boolean? = null,

    @SerializedName("bill_no")
    var billNo: String? = null,

    @SerializedName("expense_id")
    var expenseId: Int? = null,

    @SerializedName("radio")
    val radio: String? = null,

    @SerializedName("textField")
    val textField: String? = null,

    @SerializedName("LIMIT_AV")
    var lIMIT_AV: Any? = null,

    @SerializedName("MAX_LIMIT")
    var mAX_LIMIT: Any? = null,

    @SerializedName("file")
    var file: Base64Files? = null,
) : Parcelable {
    // Nullable values are preceded by an int marker: 0 = null, 1 = present
    constructor(parcel: Parcel) : this(
        date = parcel.readString(),
        input = parcel.readString(),
        catList = parcel.readString(),
        amount = parcel.readString(),
        select = parcel.readString(),
        fileds = List(parcel.readInt()) { DynamicFormPojo.CREATOR.createFromParcel(parcel) },
        checkbox = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        billNo = parcel.readString(),
        expenseId = if (parcel.readInt() == 0) null else parcel.readInt(),
        radio = parcel.readString(),
        textField = parcel.readString(),
        lIMIT_AV = parcel.readValue(FormDataPojo::class.java.classLoader),
        mAX_LIMIT = parcel.readValue(FormDataPojo::class.java.classLoader),
        file = if (parcel.readInt() != 0) Base64Files.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Writes fields strictly in declaration order. Adding, removing or reordering a field here
     * needs the same change in the Parcel constructor, or every later read shifts and returns
     * wrong values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(date)
        parcel.writeString(input)
        parcel.writeString(catList)
        parcel.writeString(amount)
        parcel.writeString(select)
        // The list goes out as a count followed by each item, so the reader can build List(count)
        // before reading the items; an empty list writes only 0.
        parcel.writeInt(fileds.size)
        for (pojo in fileds) {
            pojo.writeToParcel(parcel, flags)
        }
        if (checkbox == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A true checkbox is written as 1, 1 and a false one as 1, 0; null is a single 0.
            parcel.writeInt(if (checkbox) 1 else 0)
        }
        parcel.writeString(billNo)
        // Copied into a local because expenseId is a var property, which Kotlin will not
        // smart-cast to Int after the null check.
        val expenseId = this.expenseId
        if (expenseId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expenseId)
        }
        parcel.writeString(radio)
        parcel.writeString(textField)
        // writeValue writes a type tag before the value, so readValue can rebuild these untyped
        // values using the class loader.
        parcel.writeValue(lIMIT_AV)
        parcel.writeValue(mAX_LIMIT)
        val file = this.file
        if (file == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            file.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FormDataPojo> {
        override fun createFromParcel(parcel: Parcel): FormDataPojo {
            return FormDataPojo(parcel)
        }

        override fun newArray(size: Int): Array<FormDataPojo?> {
            return arrayOfNulls(size)
        }
    }
}
