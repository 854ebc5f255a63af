package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A survey sent to the team, with how many of the team answered it.
 */
data class TeamSurveyBaseResponse(
    @JvmField @SerializedName("SID") var SID: Int? = null,
    @JvmField @SerializedName("SURVEY_NAME") var SURVEYNAME: String? = null,
    @JvmField @SerializedName("SURVEY_TYPE") var SURVEYTYPE: String? = null,
    @JvmField @SerializedName("START_DATE") var STARTDATE: String? = null,
    @JvmField @SerializedName("END_DATE") var ENDDATE: String? = null,
    @SerializedName("total") var total: Int? = null,
    @SerializedName("attempted") var attempted: Int? = null,
    @JvmField @SerializedName("STATUS") var STATUS: String? = null,
    @JvmField @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null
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
        STARTDATE = parcel.readString(),
        ENDDATE = parcel.readString(),
        total = parcel.readValue(Int::class.java.classLoader) as Int?,
        attempted = parcel.readValue(Int::class.java.classLoader) as Int?,
        STATUS = parcel.readString(),
        EMPLOYEENAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(SID)
        parcel.writeString(SURVEYNAME)
        parcel.writeString(SURVEYTYPE)
        parcel.writeString(STARTDATE)
        parcel.writeString(ENDDATE)
        parcel.writeValue(total)
        parcel.writeValue(attempted)
        parcel.writeString(STATUS)
        parcel.writeString(EMPLOYEENAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<TeamSurveyBaseResponse> {
        override fun createFromParcel(parcel: Parcel): TeamSurveyBaseResponse = TeamSurveyBaseResponse(parcel)

        override fun newArray(size: Int): Array<TeamSurveyBaseResponse?> = arrayOfNulls(size)
    }
}
