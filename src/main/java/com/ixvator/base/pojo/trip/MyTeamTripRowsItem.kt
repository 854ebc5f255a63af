package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One trip of an employee: its id, date, start and end time and location, distance and remarks.
 */
data class MyTeamTripRowsItem(
    @JvmField @SerializedName("DID") var DID: Int? = null,
    @JvmField @SerializedName("DATE") var DATE: String? = null,
    @JvmField @SerializedName("TIME_START") var TIMESTART: String? = null,
    @JvmField @SerializedName("TIME_END") var TIMEEND: String? = null,
    @JvmField @SerializedName("DISTANCE") var DISTANCE: String? = null,
    @JvmField @SerializedName("START_LOCATION") var STARTLOCATION: String? = null,
    @JvmField @SerializedName("END_LOCATION") var ENDLOCATION: String? = null,
    @JvmField @SerializedName("IS_PROCESSED") var ISPROCESSED: Int? = null,
    @JvmField @SerializedName("TRIPREMARKS") var TRIPREMARKS: String? = null,
    @JvmField @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null,
    @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null
) : Parcelable {
    var dID: Int?
        get() = DID
        set(value) {
            DID = value
        }

    var dATE: String?
        get() = DATE
        set(value) {
            DATE = value
        }

    var tIMESTART: String?
        get() = TIMESTART
        set(value) {
            TIMESTART = value
        }

    var tIMEEND: String?
        get() = TIMEEND
        set(value) {
            TIMEEND = value
        }

    var dISTANCE: String?
        get() = DISTANCE
        set(value) {
            DISTANCE = value
        }

    var sTARTLOCATION: String?
        get() = STARTLOCATION
        set(value) {
            STARTLOCATION = value
        }

    var eNDLOCATION: String?
        get() = ENDLOCATION
        set(value) {
            ENDLOCATION = value
        }

    var iSPROCESSED: Int?
        get() = ISPROCESSED
        set(value) {
            ISPROCESSED = value
        }

    var tRIPREMARKS: String?
        get() = TRIPREMARKS
        set(value) {
            TRIPREMARKS = value
        }

    var eMPLOYEENAME: String?
        get() = EMPLOYEENAME
        set(value) {
            EMPLOYEENAME = value
        }

    constructor(parcel: Parcel) : this(
        DID = parcel.readValue(Int::class.java.classLoader) as Int?,
        DATE = parcel.readString(),
        TIMESTART = parcel.readString(),
        TIMEEND = parcel.readString(),
        DISTANCE = parcel.readString(),
        STARTLOCATION = parcel.readString(),
        ENDLOCATION = parcel.readString(),
        ISPROCESSED = parcel.readValue(Int::class.java.classLoader) as Int?,
        TRIPREMARKS = parcel.readString(),
        EMPLOYEENAME = parcel.readString(),
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(DID)
        parcel.writeString(DATE)
        parcel.writeString(TIMESTART)
        parcel.writeString(TIMEEND)
        parcel.writeString(DISTANCE)
        parcel.writeString(STARTLOCATION)
        parcel.writeString(ENDLOCATION)
        parcel.writeValue(ISPROCESSED)
        parcel.writeString(TRIPREMARKS)
        parcel.writeString(EMPLOYEENAME)
        parcel.writeValue(EMPLOYEEID)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTeamTripRowsItem> {
        override fun createFromParcel(parcel: Parcel): MyTeamTripRowsItem = MyTeamTripRowsItem(parcel)

        override fun newArray(size: Int): Array<MyTeamTripRowsItem?> = arrayOfNulls(size)
    }
}
