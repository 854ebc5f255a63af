/*
 * Carries the fields sent to create a KRA section, which Gson serializes under upper-case or
 * snake_case keys. It also implements Parcelable so it can be passed between Android components.
 * Several strings have preset defaults, such as TYPE "Performance" and is_pub_visible "off". The
 * Parcel constructor must read fields in the same order and encoding that writeToParcel uses:
 * strings directly, and each nullable number as a presence int of 0 or 1, followed by the value
 * when the flag is 1.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreateKRARequest(
    @SerializedName("SECTION_NAME")
    val sECTIONNAME: String? = null,
    @SerializedName("WATTAGE")
    val wATTAGE: Double? = null,
    @SerializedName("DESCRIPTION")
    val DESCRIPTION: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("org_id")
    val orgId: Int? = null,
    @SerializedName("SECTION_ID")
    val sECTIONID: String? = null,
    @SerializedName("add_section")
    val addSection: String? = "add_section",
    @SerializedName("TYPE")
    val tYPE: String? = "Performance",
    @SerializedName("is_pub_visible")
    val isPubVisible: String? = "off",
    @SerializedName("designation")
    val designation: String? = "",
    @SerializedName("ip_address")
    val ipAddress: String? =  "",
    @SerializedName("department")
    val department: String? = "",

    ) : Parcelable {
    /**
     * Arguments follow the primary constructor's order, and each nullable number first reads its
     * flag int, so one missed or extra read shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sECTIONNAME)
        val wATTAGE = this.wATTAGE
        // For example, a wATTAGE of 25.5 writes 1 and then 25.5, while null writes only 0 and the
        // reader then skips readDouble.
        if (wATTAGE == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(wATTAGE)
        }
        parcel.writeString(DESCRIPTION)
        val userId = this.userId
        // userId and orgId use the same flag-then-value scheme as wATTAGE, but with ints.
        if (userId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        }
        val orgId = this.orgId
        if (orgId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        // The remaining strings are written in declaration order with no flags, because
        // writeString already records null.
        parcel.writeString(sECTIONID)
        parcel.writeString(addSection)
        parcel.writeString(tYPE)
        parcel.writeString(isPubVisible)
        parcel.writeString(designation)
        parcel.writeString(ipAddress)
        parcel.writeString(department)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CreateKRARequest> {
        override fun createFromParcel(parcel: Parcel): CreateKRARequest {
            return CreateKRARequest(parcel)
        }

        override fun newArray(size: Int): Array<CreateKRARequest?> {
            return arrayOfNulls(size)
        }
    }

}
