/*
 * Holds a trip expense payload whose fields Gson maps to the JSON keys in SerializedName, and
 * which can move between Android components as a Parcelable. writeToParcel writes the fields in a
 * fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * always change together. Each nullable number goes out as a 0/1 presence flag followed by its
 * value only when present, while strings are written directly.
 */
package com.ixvator.base.pojo.trip

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TripExpenseRequest(

    @SerializedName("km") val km: Double? = null,

    @SerializedName("amount") val amount: Double? = null,

    @SerializedName("tripId") val tripId: Int? = null,

    @SerializedName("from") val from: String? = null,

    @SerializedName("to") val to: String? = null,

    @SerializedName("trip_date") val date: String? = null,


    @SerializedName("rate_per_km") val ratePerKm: Double? = null

    ) : Parcelable {
    // Nullable numbers are stored as a presence flag (0/1) followed by the value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble()
    ) {
    }

    /**
     * Write order must match the parcel constructor: km, amount, tripId, from, to, date,
     * ratePerKm; e.g. km null and amount 12.5 gives 0, then 1 and 12.5.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (km == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(km)
        }
        if (amount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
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
        if (ratePerKm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(ratePerKm)
        }
    }

    /**
     * Returns 0 because only ints, doubles and strings are written, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for it
         * when it rebuilds the object.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<TripExpenseRequest> = object : Parcelable.Creator<TripExpenseRequest> {
            override fun createFromParcel(parcel: Parcel): TripExpenseRequest {
                return TripExpenseRequest(parcel)
            }

            override fun newArray(size: Int): Array<TripExpenseRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
