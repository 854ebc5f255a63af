package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A survey of the survey list: its id, name and type, and whether it has been attempted.
 */
data class SurveysItem(
    @JvmField @SerializedName("SID") var SID: Int? = null,
    @JvmField @SerializedName("SURVEY_NAME") var SURVEYNAME: String? = null,
    @JvmField @SerializedName("SURVEY_TYPE") var SURVEYTYPE: String? = null,
    @SerializedName("attempted") var attempted: Int? = null,
    @JvmField @SerializedName("START_DATE") var STARTDATE: String? = null,
    @JvmField @SerializedName("END_DATE") var ENDDATE: String? = null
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

    var sTARTDATE: String?
        get() = STARTDATE
        set(value) {
            STARTDATE = value
        }

    var eNDDATE: String?
        get() = ENDDATE
        set(value) {
            ENDDATE = value
        }

    constructor(parcel: Parcel) : this(
        SID = parcel.readValue(Int::class.java.classLoader) as Int?,
        SURVEYNAME = parcel.readString(),
        SURVEYTYPE = parcel.readString(),
        attempted = parcel.readValue(Int::class.java.classLoader) as Int?,
        STARTDATE = parcel.readString(),
        ENDDATE = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(SID)
        parcel.writeString(SURVEYNAME)
        parcel.writeString(SURVEYTYPE)
        parcel.writeValue(attempted)
        parcel.writeString(STARTDATE)
        parcel.writeString(ENDDATE)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveysItem> {
        override fun createFromParcel(parcel: Parcel): SurveysItem = SurveysItem(parcel)

        override fun newArray(size: Int): Array<SurveysItem?> = arrayOfNulls(size)
    }
}
