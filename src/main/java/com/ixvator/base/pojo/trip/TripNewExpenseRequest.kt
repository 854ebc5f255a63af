/*
 * Holds one trip's expense entry with distance, hours, rates and amount; Gson maps it to JSON and
 * it is passed between components as a Parcelable. Nullable numbers are parceled as a 0/1 flag
 * plus the value, in an order that writeToParcel and the Parcel constructor must share. The rate
 * and amount fields are var, so they can be filled in after construction. isSelected lives in the
 * class body and is not parceled, and toString is overridden to give a short date-and-distance
 * label.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.ixvator.base.utils.CommonUtils

data class TripNewExpenseRequest(

    @SerializedName("km") val km: Double? = null,

    @SerializedName("hr") val hr: Double? = null,

    @SerializedName("tripId") val tripId: Int? = null,

    @SerializedName("from") val from: String? = null,

    @SerializedName("to") val to: String? = null,

    @SerializedName("trip_date") val date: String? = null,


    @SerializedName("rate_per_km") var ratePerKm: Double? = null,

    @SerializedName("rate_per_hr") var ratePerHr: Double? = null,

    @SerializedName("amount") var amount: Double? = null,

) : Parcelable {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and writeToParcel never writes
     * it; a parceled copy always comes back false.
     */
    var isSelected: Boolean = false

    // Nullable numbers are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * Order must match the parcel constructor: km, hr, tripId, from, to, date, ratePerKm,
     * ratePerHr, amount.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (km == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(km)
        }
        if (hr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(hr)
        }
        if (tripId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tripId)
        }
        parcel.writeString(from)
        parcel.writeString(to)
        parcel.writeString(date)
        // Copied to a local because a mutable property cannot be smart-cast to non-null after the
        // null check; the same applies to ratePerHr and amount below.
        val ratePerKm = this.ratePerKm
        if (ratePerKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ratePerKm)
        }
        val ratePerHr = this.ratePerHr
        if (ratePerHr == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ratePerHr)
        }
        val amount = this.amount
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        // Reformats the stored date from the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' pattern to dd-MM-yyyy
        // for display.
        val convertedDate = CommonUtils.convertDateString(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "dd-MM-yyyy")
        // A null km shows as 0, so the label reads "<date> - 0 KM"; km 12.5 gives "<date> - 12.5
        // KM".
        return "$convertedDate - ${km ?: 0} KM"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TripNewExpenseRequest> = object : Parcelable.Creator<TripNewExpenseRequest> {
            override fun createFromParcel(parcel: Parcel): TripNewExpenseRequest {
                return TripNewExpenseRequest(parcel)
            }

            override fun newArray(size: Int): Array<TripNewExpenseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
