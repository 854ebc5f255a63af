/*
 * Holds configuration values that Gson fills from the JSON keys named in @SerializedName, and lets
 * them pass between Android components as a Parcelable. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them: nine strings, two length-prefixed int lists, six
 * more strings, then a count-prefixed map of string keys to BaseTripConfigResponse entries. A
 * field added to the primary constructor has to be written and read at the same position in both
 * places, or every later read shifts onto the wrong data.
 */
package com.ixvator.base.pojo.common

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null or an empty collection, so a call with no arguments gives an
 * instance with no URLs and empty lists and map.
 */
data class ConfigKeys(

    @SerializedName("bucket_id")
    val bucketId: String? = null,

    @SerializedName("socket_url")
    val socketUrl: String? = null,

    @SerializedName("storage_base_url")
    val storageBaseUrl: String? = null,

    @SerializedName("payroll_base_url")
    val payrollBaseUrl: String? = null,

    @SerializedName("base_url")
    val baseUrl: String? = null,

    @SerializedName("benefits_url")
    val benefitsUrl: String? = null,

    @SerializedName("webpage_url")
    val webpageUrl: String? = null,

    @SerializedName("api_key")
    val api_key: String? = null,

    @SerializedName("custom_dashboard_url")
    val customDashboardUrl: String? = null,

    @SerializedName("trip_org_id")
    val tripOrgId: List<Int> = ArrayList(),

    @SerializedName("grace_time_org_id")
    val graceTimeOrgId: List<Int> = ArrayList(),

    @SerializedName("ats_base_url")
    val atsBaseUrl: String? = null,

    @SerializedName("pms_base_url")
    val pmsBaseUrl: String? = null,

    @SerializedName("engage_base_url")
    val engageBaseUrl: String? = null,

    @SerializedName("login_api_url")
    val loginApiUrl: String? = null,

    @SerializedName("sso_url")
    val ssoUrl: String? = null,

    @SerializedName("api_key_ocrspace")
    val api_key_ocrspace: String? = null,

    @SerializedName("trip")
    val tripConfig: HashMap<String, BaseTripConfigResponse> = HashMap(),

    //Add additional keys as per requirement
): Parcelable {

    @Suppress("UNCHECKED_CAST")
    constructor(parcel: Parcel) : this(
        bucketId = parcel.readString(),
        socketUrl = parcel.readString(),
        storageBaseUrl = parcel.readString(),
        payrollBaseUrl = parcel.readString(),
        baseUrl = parcel.readString(),
        benefitsUrl = parcel.readString(),
        webpageUrl = parcel.readString(),
        api_key = parcel.readString(),
        customDashboardUrl = parcel.readString(),
        tripOrgId = mutableListOf<Int>().apply {
            // Lists travel length-prefixed, so [3, 7] is written as 2, 3, 7; reading the count
            // first tells repeat how many ints belong to this list before the next string starts.
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        },
        graceTimeOrgId = mutableListOf<Int>().apply {
            val size = parcel.readInt()
            repeat(size) { add(parcel.readInt()) }
        },
        atsBaseUrl = parcel.readString(),
        pmsBaseUrl = parcel.readString(),
        engageBaseUrl = parcel.readString(),
        loginApiUrl = parcel.readString(),
        ssoUrl = parcel.readString(),
        api_key_ocrspace = parcel.readString(),
        // Keys are stored as read, without rejecting nulls
        tripConfig = hashMapOf<String?, BaseTripConfigResponse>().apply {
            // Each entry is a key string followed directly by the value's own parcelled data, so
            // this relies on the nested creator reading exactly what the value's writeToParcel
            // wrote; the unchecked cast is needed because the map is built with nullable keys.
            val size = parcel.readInt()
            repeat(size) {
                val key = parcel.readString()
                val value = BaseTripConfigResponse.CREATOR.createFromParcel(parcel)
                put(key, value)
            }
        } as HashMap<String, BaseTripConfigResponse>
    )

    /**
     * Parcel.writeString accepts null, so nullable fields need no separate presence marker here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bucketId)
        dest.writeString(socketUrl)
        dest.writeString(storageBaseUrl)
        dest.writeString(payrollBaseUrl)
        dest.writeString(baseUrl)
        dest.writeString(benefitsUrl)
        dest.writeString(webpageUrl)
        dest.writeString(api_key)
        dest.writeString(customDashboardUrl)
        dest.writeInt(tripOrgId.size)
        tripOrgId.forEach { dest.writeInt(it) }
        dest.writeInt(graceTimeOrgId.size)
        graceTimeOrgId.forEach { dest.writeInt(it) }
        dest.writeString(atsBaseUrl)
        dest.writeString(pmsBaseUrl)
        dest.writeString(engageBaseUrl)
        dest.writeString(loginApiUrl)
        dest.writeString(ssoUrl)
        dest.writeString(api_key_ocrspace)
        dest.writeInt(tripConfig.size)
        // The same flags are passed on to each nested value.
        tripConfig.forEach { (k, v) ->
            dest.writeString(k)
            v.writeToParcel(dest, flags)
        }
    }

    /**
     * Reports no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }


    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances; newArray returns null slots for the caller to fill.
     */
    companion object CREATOR : Parcelable.Creator<ConfigKeys> {
        override fun createFromParcel(parcel: Parcel): ConfigKeys {
            return ConfigKeys(parcel)
        }

        override fun newArray(size: Int): Array<ConfigKeys?> {
            return arrayOfNulls(size)
        }
    }
}
