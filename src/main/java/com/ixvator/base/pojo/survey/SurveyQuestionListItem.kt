/*
 * Holds one survey question read by Gson from upper-case JSON keys, together with mutable answer
 * state kept in the class body. Only the constructor fields go into the Parcel and into the data
 * class's equals, hashCode and copy. Answer fields marked @IgnoredOnParcel come back at their
 * initial values after unparcelling. The upper-case properties and get-functions return the same
 * values under distinct JVM names, so they don't clash with the getters Kotlin generates for the
 * lower-case fields.
 */
package com.ixvator.base.pojo.survey

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SurveyQuestionListItem(
	@field:SerializedName("QUES_ID")
	val qUESID: Int? = null,

	@field:SerializedName("CREATED_BY")
	val cREATEDBY: Int? = null,

	@field:SerializedName("DELETE_STATUS")
	val dELETESTATUS: Int? = null,

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("QUES_NAME")
	val qUESNAME: String? = null,

	@field:SerializedName("QUES_OPTION")
	val qUESOPTION: String? = null,
	@field:SerializedName("CREATED_ON")
	val cREATEDON: String? = null,
	@field:SerializedName("QUES_TYPE")
	val qUESTYPE: Int? = null,
	@field:SerializedName("QUES_REQUIRED")
	val qUESREQUIRED: Int? = null,
	@field:SerializedName("SID")
	val sID: Int? = null,
	@field:SerializedName("SURVEY_VIEW")
	val surveyView: Int? = null,
) : Parcelable {
    // The upper-case names the survey question rows read.
    @get:JvmName("getQUESID_") val QUESID: Int? get() = qUESID
    @get:JvmName("getQUESNAME_") val QUESNAME: String? get() = qUESNAME
    @get:JvmName("getQUESOPTION_") val QUESOPTION: String? get() = qUESOPTION
    @get:JvmName("getQUESTYPE_") val QUESTYPE: Int? get() = qUESTYPE
    @get:JvmName("getQUESREQUIRED_") val QUESREQUIRED: Int? get() = qUESREQUIRED
    // The same, and the answers, as the one-question pages call them (Java style).
    @JvmName("getQUESNAME__") fun getQUESNAME(): String? = qUESNAME
    @JvmName("getQUESOPTION__") fun getQUESOPTION(): String? = qUESOPTION
    @JvmName("getQUESTYPE__") fun getQUESTYPE(): Int? = qUESTYPE
    @JvmName("getQUESREQUIRED__") fun getQUESREQUIRED(): Int? = qUESREQUIRED
    @JvmName("getRadio_") fun getRadio(): String? = radio
    @JvmName("getCheckbox_") fun getCheckbox(): Boolean? = checkbox
    @JvmName("getSelect_") fun getSelect(): String? = select
    @JvmName("getDate_") fun getDate(): String? = date
    /**
     * Returns the backing list itself, so adding to the result changes this item's selections.
     */
    @JvmName("getMultiSelect_") fun getMultiSelect(): MutableList<String> = multiSelect

	@IgnoredOnParcel
	@SerializedName("radio")
	var radio: String? = null

	@IgnoredOnParcel
	@SerializedName("checkbox")
	var checkbox: Boolean? = null

	@IgnoredOnParcel
	@SerializedName("select")
	var select: String? = null

	@IgnoredOnParcel
	@SerializedName("date")
	var date: String? = null

	@IgnoredOnParcel
	@SerializedName("textField")
	var textField: String? = null

	@IgnoredOnParcel
	@SerializedName("input")
	var input: String? = null

	@IgnoredOnParcel
	val multiSelect: MutableList<String> = ArrayList()

	/**
	 * Starts at -1, and every unparcelled item gets -1 back.
	 */
	@IgnoredOnParcel
	@SerializedName("position")
	var checkedPosition: Int = -1

	@IgnoredOnParcel
	var isValid: Boolean? = false

	/**
	 * Marks the answer valid when the text has any non-whitespace character: "  " gives false, " a
	 * " gives true.
	 */
	fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
		isValid = s.toString().trim().isNotEmpty()
	}
}
