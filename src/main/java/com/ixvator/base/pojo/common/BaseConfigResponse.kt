/*
 * Holds optional ConfigKeys sets for four environments (prod, demo, staging and beta), which Gson
 * fills from the JSON keys of the same names, and passes them between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the entries in the same fixed
 * order. Each entry is an int presence flag, followed by the nested ConfigKeys data when the entry
 * is present.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class BaseConfigResponse(
    @SerializedName("prod")
    val prod: ConfigKeys? = null,
    @SerializedName("demo")
    val demo: ConfigKeys? = null,
    @SerializedName("staging")
    val staging: ConfigKeys? = null,
    @SerializedName("beta")
    val beta: ConfigKeys? = null
) : Parcelable {
    /**
     * A flag of 0 yields null and reads nothing more; otherwise ConfigKeys.CREATOR reads the
     * nested object, so reading out of order would misplace every later entry.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else ConfigKeys.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfigKeys.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfigKeys.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ConfigKeys.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, when only demo is set this writes 0, then 1 and demo's data, then 0 and 0.
        if (prod == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            prod.writeToParcel(parcel, flags)
        }
        if (demo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            demo.writeToParcel(parcel, flags)
        }
        if (staging == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            staging.writeToParcel(parcel, flags)
        }
        if (beta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            beta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<BaseConfigResponse> {
        override fun createFromParcel(parcel: Parcel): BaseConfigResponse {
            return BaseConfigResponse(parcel)
        }

        override fun newArray(size: Int): Array<BaseConfigResponse?> {
            return arrayOfNulls(size)
        }
    }
}
