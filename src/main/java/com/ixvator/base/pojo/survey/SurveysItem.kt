package com.ixvator.base.pojo.survey

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A survey of the survey list: its id, name, type, whom its answers refer to, and its image.
 */
data class SurveysItem(
    @SerializedName("SID") var sid: Int? = null,
    @SerializedName("SURVEY_NAME") var surveyname: String? = null,
    @SerializedName("SURVEY_TYPE") var surveytype: Int? = null,
    @SerializedName("PREFRENCE_TO") var prefrenceto: Int? = null,
    @SerializedName("SURVEY_IMAGE") var surveyimage: String? = null
) : Parcelable {
    // Also read under the names of the other survey pojos.
    var pREFRENCETO: Int?
        get() = prefrenceto
        set(value) { prefrenceto = value }
    var sURVEYTYPE: Int?
        get() = surveytype
        set(value) { surveytype = value }
    constructor(parcel: Parcel) : this(
        sid = parcel.readValue(Int::class.java.classLoader) as Int?,
        surveyname = parcel.readString(),
        surveytype = parcel.readValue(Int::class.java.classLoader) as Int?,
        prefrenceto = parcel.readValue(Int::class.java.classLoader) as Int?,
        surveyimage = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(sid)
        parcel.writeString(surveyname)
        parcel.writeValue(surveytype)
        parcel.writeValue(prefrenceto)
        parcel.writeString(surveyimage)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SurveysItem> {
        override fun createFromParcel(parcel: Parcel): SurveysItem = SurveysItem(parcel)

        override fun newArray(size: Int): Array<SurveysItem?> = arrayOfNulls(size)
    }
}
