package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomDashboardRowsItem(
    @SerializedName("CREATED_BY") val cREATEDBY: String? = null,
    @SerializedName("DASHBOARD_DESCRIPTION") val dASHBOARDDESCRIPTION: String? = null,
    @SerializedName("MODIFIED_BY") val mODIFIEDBY: String? = null,
    @SerializedName("CREATED_ON") val cREATEDON: String? = null,
    @SerializedName("TOTAL_ASSIGNED_USER") val tOTALASSIGNEDUSER: Int? = null,
    @SerializedName("TOTAL_ASSIGNED_CHART") val tOTALASSIGNEDCHART: Int? = null,
    @SerializedName("ID") val iD: Int? = null,
    @SerializedName("DASHBOARD_NAME") val dASHBOARDNAME: String? = null,
    // Set only on the entries the app adds itself (the employee dashboard), which have no server name.
    val fragmentName: String? = null,
) : Parcelable {
    /** The name the dashboard list shows: the server name, else the fragment name. */
    @get:JvmName("getDASHBOARDNAMEValue") val DASHBOARDNAME: String? get() = dASHBOARDNAME ?: fragmentName

    // Nullable ints are preceded by a 0/1 flag telling whether a value follows
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString()
    )


    /**
     * Shows only the display name (server name, else fragment name), or an empty string when
     * both are absent, instead of the data-class field listing.
     */
    override fun toString(): String {
        return DASHBOARDNAME ?: ""
    }

    /**
     * The order must match the constructor: four strings, user count, chart count, ID, then the
     * name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cREATEDBY)
        dest.writeString(dASHBOARDDESCRIPTION)
        dest.writeString(mODIFIEDBY)
        dest.writeString(cREATEDON)
        writeNullableInt(dest, tOTALASSIGNEDUSER)
        writeNullableInt(dest, tOTALASSIGNEDCHART)
        writeNullableInt(dest, iD)
        dest.writeString(dASHBOARDNAME)
        dest.writeString(fragmentName)
    }

    /**
     * Null writes a single 0, and a value writes 1 then the value, so iD = 7 becomes 1, 7. The
     * reader consumes one or two ints to match.
     */
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CustomDashboardRowsItem> {
        override fun createFromParcel(parcel: Parcel): CustomDashboardRowsItem {
            return CustomDashboardRowsItem(parcel)
        }

        override fun newArray(size: Int): Array<CustomDashboardRowsItem?> {
            return arrayOfNulls(size)
        }
    }
}
