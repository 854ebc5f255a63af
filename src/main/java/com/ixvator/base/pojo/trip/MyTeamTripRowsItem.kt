package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.pojo.request.KmEmployeeDetails

/**
 * One trip of an employee: its id, date, start and end time and place, the distance (and the
 * road-matched distance when OSRM_STATUS is 1), whether it was processed, the remarks, the
 * scheduled trip it belongs to (0 for none) and the employee.
 */
data class MyTeamTripRowsItem(
    @JvmField @SerializedName("DID") var DID: Int? = null,
    @JvmField @SerializedName("DATE") var DATE: String? = null,
    @SerializedName("TIME_START") var TIMESTART: String? = null,
    @SerializedName("TIME_END") var TIMEEND: String? = null,
    @JvmField @SerializedName("DISTANCE") var DISTANCE: Double? = null,
    @SerializedName("TOTAL_DISTANCE_OSRM") var DISTANCE_OSRM: Double? = null,
    @SerializedName("OSRM_STATUS") var OSRM_STATUS: Int? = null,
    @SerializedName("START_LOCATION") var STARTLOCATION: String? = null,
    @SerializedName("END_LOCATION") var ENDLOCATION: String? = null,
    @SerializedName("IS_PROCESSED") var ISPROCESSED: Int? = null,
    @SerializedName("TRIP_REMARKS") var TRIPREMARKS: String? = null,
    @SerializedName("SCHEDULED_ID") var scheduledId: Int? = null,
    @SerializedName("km_employee_details") var kmEmployeeDetails: KmEmployeeDetails? = null,
    @SerializedName("EMPLOYEE_ID") var EMPLOYEEID: Int? = null,
    @SerializedName("EMPLOYEE_NAME") var EMPLOYEENAME: String? = null
) : Parcelable {
    var did: Int?
        get() = DID
        set(value) {
            DID = value
        }

    var dATE: String?
        get() = DATE
        set(value) {
            DATE = value
        }

    var dISTANCE: Double?
        get() = DISTANCE
        set(value) {
            DISTANCE = value
        }

    @JvmName("getDIDFn") fun getDID(): Int? = DID

    @JvmName("getDATEFn") fun getDATE(): String? = DATE

    @JvmName("getTIMESTARTFn") fun getTIMESTART(): String? = TIMESTART

    @JvmName("getTIMEENDFn") fun getTIMEEND(): String? = TIMEEND

    @JvmName("getDISTANCEFn") fun getDISTANCE(): Double? = DISTANCE

    @JvmName("getDISTANCE_OSRMFn") fun getDISTANCE_OSRM(): Double? = DISTANCE_OSRM

    @JvmName("getOSRM_STATUSFn") fun getOSRM_STATUS(): Int? = OSRM_STATUS

    @JvmName("getSTARTLOCATIONFn") fun getSTARTLOCATION(): String? = STARTLOCATION

    @JvmName("getENDLOCATIONFn") fun getENDLOCATION(): String? = ENDLOCATION

    @JvmName("getKmEmployeeDetailsFn") fun getKmEmployeeDetails(): KmEmployeeDetails? = kmEmployeeDetails

    constructor(parcel: Parcel) : this(
        DID = parcel.readValue(Int::class.java.classLoader) as Int?,
        DATE = parcel.readString(),
        TIMESTART = parcel.readString(),
        TIMEEND = parcel.readString(),
        DISTANCE = parcel.readValue(Double::class.java.classLoader) as Double?,
        DISTANCE_OSRM = parcel.readValue(Double::class.java.classLoader) as Double?,
        OSRM_STATUS = parcel.readValue(Int::class.java.classLoader) as Int?,
        STARTLOCATION = parcel.readString(),
        ENDLOCATION = parcel.readString(),
        ISPROCESSED = parcel.readValue(Int::class.java.classLoader) as Int?,
        TRIPREMARKS = parcel.readString(),
        scheduledId = parcel.readValue(Int::class.java.classLoader) as Int?,
        kmEmployeeDetails = parcel.readParcelable(KmEmployeeDetails::class.java.classLoader),
        EMPLOYEEID = parcel.readValue(Int::class.java.classLoader) as Int?,
        EMPLOYEENAME = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(DID)
        parcel.writeString(DATE)
        parcel.writeString(TIMESTART)
        parcel.writeString(TIMEEND)
        parcel.writeValue(DISTANCE)
        parcel.writeValue(DISTANCE_OSRM)
        parcel.writeValue(OSRM_STATUS)
        parcel.writeString(STARTLOCATION)
        parcel.writeString(ENDLOCATION)
        parcel.writeValue(ISPROCESSED)
        parcel.writeString(TRIPREMARKS)
        parcel.writeValue(scheduledId)
        parcel.writeParcelable(kmEmployeeDetails, flags)
        parcel.writeValue(EMPLOYEEID)
        parcel.writeString(EMPLOYEENAME)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MyTeamTripRowsItem> {
        override fun createFromParcel(parcel: Parcel): MyTeamTripRowsItem = MyTeamTripRowsItem(parcel)

        override fun newArray(size: Int): Array<MyTeamTripRowsItem?> = arrayOfNulls(size)
    }
}
