package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One question of a survey: the survey it belongs to, the question, its type and whether it must be
 * answered; select, radio, textField, input, multiSelect, checkedPosition and isValid hold the
 * answer being given.
 */
data class SurveylistItem(
    @JvmField @SerializedName("SID") var SID: Int? = null,
    @JvmField @SerializedName("SURVEY_NAME") var SURVEYNAME: String? = null,
    @JvmField @SerializedName("SURVEY_TYPE") var SURVEYTYPE: String? = null,
    @JvmField @SerializedName("PREFRENCETO") var PREFRENCETO: String? = null,
    @JvmField @SerializedName("QUES_ID") var QUESID: Int? = null,
    @JvmField @SerializedName("QUES_TYPE") var QUESTYPE: String? = null,
    @JvmField @SerializedName("QUESTION") var QUESTION: String? = null,
    @JvmField @SerializedName("options") var OPTIONS: String? = null,
    @SerializedName("QUES_REQUIRED") var QUESREQUIRED: Int? = null,
    @SerializedName("select") var select: String? = null,
    @SerializedName("radio") var radio: String? = null,
    @SerializedName("textField") var textField: String? = null,
    @SerializedName("input") var input: String? = null,
    @SerializedName("checkedPosition") var checkedPosition: Int? = null,
    @SerializedName("isValid") var isValid: Boolean? = null,
    @SerializedName("multiSelect") var multiSelect: MutableList<String> = mutableListOf()
) : Parcelable {
    var sID: Int?
        get() = SID
        set(value) {
            SID = value
        }

    var sURVEYNAME: String?
        get() = SURVEYNAME
        set(value) {
            SURVEYNAME = value
        }

    var sURVEYTYPE: String?
        get() = SURVEYTYPE
        set(value) {
            SURVEYTYPE = value
        }

    var pREFRENCETO: String?
        get() = PREFRENCETO
        set(value) {
            PREFRENCETO = value
        }

    var qUESID: Int?
        get() = QUESID
        set(value) {
            QUESID = value
        }

    var qUESTYPE: String?
        get() = QUESTYPE
        set(value) {
            QUESTYPE = value
        }

    var qUESTION: String?
        get() = QUESTION
        set(value) {
            QUESTION = value
        }

    var oPTIONS: String?
        get() = OPTIONS
        set(value) {
            OPTIONS = value
        }

    constructor(parcel: Parcel) : this(
        SID = parcel.readValue(Int::class.java.classLoader) as Int?,
        SURVEYNAME = parcel.readString(),
        SURVEYTYPE = parcel.readString(),
        PREFRENCETO = parcel.readString(),
        QUESID = parcel.readValue(Int::class.java.classLoader) as Int?,
        QUESTYPE = parcel.readString(),
        QUESTION = parcel.readString(),
        OPTIONS = parcel.readString(),
        QUESREQUIRED = parcel.readValue(Int::class.java.classLoader) as Int?,
        select = parcel.readString(),
        radio = parcel.readString(),
        textField = parcel.readString(),
        input = parcel.readString(),
        checkedPosition = parcel.readValue(Int::class.java.classLoader) as Int?,
        isValid = parcel.readValue(Boolean::class.java.classLoader) as Boolean?,
        multiSelect = parcel.createStringArrayList() ?: mutableListOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(SID)
        parcel.writeString(SURVEYNAME)
        parcel.writeString(SURVEYTYPE)
        parcel.writeString(PREFRENCETO)
        parcel.writeValue(QUESID)
        parcel.writeString(QUESTYPE)
        parcel.writeString(QUESTION)
        parcel.writeString(OPTIONS)
        parcel.writeValue(QUESREQUIRED)
        parcel.writeString(select)
        parcel.writeString(radio)
        parcel.writeString(textField)
        parcel.writeString(input)
        parcel.writeValue(checkedPosition)
        parcel.writeValue(isValid)
        parcel.writeStringList(multiSelect)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveylistItem> {
        override fun createFromParcel(parcel: Parcel): SurveylistItem = SurveylistItem(parcel)

        override fun newArray(size: Int): Array<SurveylistItem?> = arrayOfNulls(size)
    }
}
