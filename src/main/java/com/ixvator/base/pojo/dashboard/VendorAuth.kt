/*
 * Gson fills these vendor authentication settings from the JSON keys in the annotations, and
 * Parcelable lets them travel between Android components. writeToParcel and the Parcel constructor
 * must handle the seven fields in the same declaration order. The nested objects, the header map
 * and the id each carry a presence flag. The two strings and POST_DATA are written without one.
 * The CREATOR companion sends all unparcelling through the Parcel constructor.
 */
package com.ixvator.base.pojo.dashboard

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VendorAuth(@SerializedName("POST_MOBILE_KEYS") val pOSTMOBILEKEYS : POSTMOBILEKEYS? = null,
                      @SerializedName("AUTH_HEADERS") val aUTHHEADERS : HashMap<String,String>? = null,
                      @SerializedName("REQUEST_TYPE") val rEQUESTTYPE : REQUESTTYPE? = null,
                      @SerializedName("ID") val iD : Int? = null,
                      @SerializedName("POST_AUTH_LINK") val pOSTAUTHLINK : String? = null,
                      @SerializedName("CLIENT_SECRET") val clientSecret : String? = null,
                      @SerializedName("POST_DATA") val POST_DATA : Any? = null): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else POSTMOBILEKEYS.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // The entry count comes after the presence flag, and the entries follow as key and
            // value string pairs. For example, headers {"a":"b"} are read back from 1, 1, "a",
            // "b".
            val size = parcel.readInt()
            HashMap<String?, String?>(size).apply {
                for (index in 0 until size) {
                    // Kotlin evaluates arguments left to right, so the first string read becomes
                    // the key, matching the key-then-value order of the writes.
                    put(parcel.readString(), parcel.readString())
                }
            } as HashMap<String, String>
        },
        if (parcel.readInt() == 0) null else REQUESTTYPE.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(VendorAuth::class.java.classLoader)
    ) {
    }

    /**
     * Adding, removing or reordering a write shifts every later read in the Parcel constructor, so
     * both must change together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (pOSTMOBILEKEYS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object writes its fields inline, and the constructor reads them back with
            // POSTMOBILEKEYS.CREATOR.
            pOSTMOBILEKEYS.writeToParcel(parcel, flags)
        }
        if (aUTHHEADERS == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aUTHHEADERS.size)
            for ((key, value) in aUTHHEADERS) {
                parcel.writeString(key)
                parcel.writeString(value)
            }
        }
        if (rEQUESTTYPE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rEQUESTTYPE.writeToParcel(parcel, flags)
        }
        // An id of 7 is written as ints 1, 7, and a null id as a single 0.
        if (iD == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(iD)
        }
        // No presence flag is needed here because writeString records null itself.
        parcel.writeString(pOSTAUTHLINK)
        parcel.writeString(clientSecret)
        // writeValue stores a type tag before the value, so POST_DATA must hold a type Parcel
        // supports. It is read back with this class's class loader.
        parcel.writeValue(POST_DATA)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * framework looks up.
     */
    companion object CREATOR : Parcelable.Creator<VendorAuth> {
        override fun createFromParcel(parcel: Parcel): VendorAuth {
            return VendorAuth(parcel)
        }

        override fun newArray(size: Int): Array<VendorAuth?> {
            return arrayOfNulls(size)
        }
    }
}
