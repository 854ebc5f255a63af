/*
 * Models one field of a dynamic expense form. Its constructor properties come from JSON through
 * Gson and travel through Parcelable. Its body properties hold the user's entries and validation
 * state, and are marked so they are never parcelled. Items sort by fieldId. onChange forwards
 * typed text to a listener only for two named travel fields.
 */
package com.ixvator.base.pojo.expense

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.interfaces.OnItemClick
import com.ixvator.base.utils.CommonUtils
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The data-class equals, hashCode and copy use only the constructor properties, so two items that
 * differ only in their entered values compare equal.
 */
@Parcelize
data class ExpenseCategoryFieldItem(
    @SerializedName("field_id") val fieldId: Int? = null,
    @SerializedName("max") val max: Int? = null,
    @SerializedName("pattern") val pattern: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("required") val required: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("options") val options: List<OptionsValueItem>? = null,
    @SerializedName("disabled") var disabled: Boolean? = null,
    @SerializedName("placeholder") val placeholder: String? = null,
    @SerializedName("row") val row: Boolean? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("min") val min: String? = null
) : Parcelable, Comparable<ExpenseCategoryFieldItem?> {
    /**
     * None of the body properties are written to the Parcel, so an unparcelled item starts again
     * with these initializers and loses the user's input.
     */
    @IgnoredOnParcel
    @SerializedName("input")
    var input: String? = null

    @IgnoredOnParcel
    @SerializedName("selectedText")
    var selectedText: String? = null

    @IgnoredOnParcel
    @SerializedName("textField")
    var textField: String? = null

    /**
     * This starts as an empty string, while the other entry properties start as null.
     */
    @IgnoredOnParcel
    @SerializedName("selectName")
    var selectName: String? = ""

    @IgnoredOnParcel
    @SerializedName("checkbox")
    var checkbox: String? = null

    /**
     * This has no SerializedName, so Gson maps it by its property name.
     */
    @IgnoredOnParcel
    val multiSelect = mutableListOf<String>()

    @IgnoredOnParcel
    @SerializedName("radio")
    var radio: String? = null

    @IgnoredOnParcel
    @SerializedName("date")
    var date: String? = null

    @IgnoredOnParcel
    @SerializedName("time")
    var time: String? = null

    @IgnoredOnParcel
    @SerializedName("select")
    var select: OptionsValueItem? = null

    @IgnoredOnParcel
    var files: MutableList<MultiFileItem> = mutableListOf()

    @IgnoredOnParcel
    var fileError: String? = ""

    /**
     * A new item starts valid and not dirty.
     */
    @IgnoredOnParcel
    var isValid: Boolean? = true

    @IgnoredOnParcel
    @SerializedName("isDirty")
    var isDirty: Boolean? = false


    /**
     * Orders by fieldId: ids 5 and 3 give 2. A missing id sorts after any present id, and two
     * missing ids compare equal.
     */
    override fun compareTo(other: ExpenseCategoryFieldItem?): Int {
        val id = other?.fieldId
        val ownId = this.fieldId ?: return if (id == null) 0 else Int.MAX_VALUE
        if (id == null) return Int.MIN_VALUE
        return ownId - id
    }

    /**
     * A null input gives null without calling CommonUtils; otherwise both format strings are
     * passed through unchanged.
     */
    fun convertDate(input: String?, inputFormat: String, outPutFormat: String): String? {
        if (input == null) return null
        return CommonUtils.convertDateString(
            input,
            inputFormat,
            outPutFormat
        )
    }

    // Only the travel distance/duration fields without a field id report their text to the listener
    fun onChange(text: CharSequence?, listner: OnItemClick?) {
        // The names match case-insensitively, so "KM_Travelled" also qualifies; a null text
        // reaches the listener as the string "null".
        if (fieldId == null && (name.equals("km_travelled",true) || name.equals("hr_travelled",true)) && listner != null)
        listner.onClick(null,-1,text.toString())
    }
}
