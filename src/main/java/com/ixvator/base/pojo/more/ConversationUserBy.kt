/*
 * Holds a user's first name, id and profile image string, parsed from JSON and made Parcelable.
 * The fields are private, and both the properties and the get functions return the same values.
 * The parcel form is the name, then a 0/1 flag that is followed by the id when present, then the
 * image string.
 */
package com.ixvator.base.pojo.more

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConversationUserBy(

    @field:SerializedName("First_Name")
    private val firstName: String? = null,

    @field:SerializedName("USER_ID")
    private val uSERID: Int? = null,

    @field:SerializedName("USER_PROFILE_IMAGE")
    private val uSERPROFILEIMAGE: String? = null
) : Parcelable {
    /**
     * The underscored JvmName stops these getters from clashing on the JVM with getUSERID and
     * getUSERPROFILEIMAGE below.
     */
    @get:JvmName("getUSERID_") val USERID: Int? get() = uSERID
    @get:JvmName("getUSERPROFILEIMAGE_") val USERPROFILEIMAGE: String? get() = uSERPROFILEIMAGE
    fun getFirstName(): String? {
        return firstName
    }
    fun getUSERID(): Int? {
        return uSERID
    }
    fun getUSERPROFILEIMAGE(): String? {
        return uSERPROFILEIMAGE
    }

    // The user id is preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    ) {
    }

    /**
     * An id of 42 is written as 1 and then 42, and a null id as only 0. The constructor must read
     * the flag before the id, or the image string read would be misaligned.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(firstName)
        val uSERID = this.uSERID
        if (uSERID == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(uSERID)
        }
        parcel.writeString(uSERPROFILEIMAGE)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because that is the entry Android looks up to rebuild this
     * object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ConversationUserBy> {
        override fun createFromParcel(parcel: Parcel): ConversationUserBy {
            return ConversationUserBy(parcel)
        }

        override fun newArray(size: Int): Array<ConversationUserBy?> {
            return arrayOfNulls(size)
        }
    }

}
