/*
 * Holds the fields of a create-kpi call, which Gson sends under the snake_case keys named by each
 * @SerializedName, and lets the same object pass between Android components as a Parcelable.
 * writeToParcel and Creator.createFromParcel work as a pair: the reader must consume values in
 * exactly the order and shape the writer emits them. Adding, removing or reordering a field means
 * changing both together.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for create-kpi API.
 */
data class CreateKpiRequest(
    @SerializedName("section_id")
    val sectionId: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("weightage")
    val weightage: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("org_id")
    val orgId: Int? = null,
    @SerializedName("is_pub_visible")
    val isPubVisible: String = "off",
    @SerializedName("ip_address")
    val ipAddress: String = "",
    @SerializedName("create_attribute")
    val createAttribute: String = "create_attribute"
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A nullable Int is written as a presence flag followed by its value, so sectionId 5
        // becomes 1 then 5, while null becomes a single 0 with nothing after it.
        if (sectionId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sectionId) }
        parcel.writeString(name)
        parcel.writeString(weightage)
        parcel.writeString(description)
        if (userId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(userId) }
        if (orgId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(orgId) }
        parcel.writeString(isPubVisible)
        parcel.writeString(ipAddress)
        parcel.writeString(createAttribute)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<CreateKpiRequest> {
        /**
         * Arguments are read by position in constructor order, and the last three use !! because
         * writeToParcel always writes their non-null values.
         */
        override fun createFromParcel(parcel: Parcel): CreateKpiRequest = CreateKpiRequest(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<CreateKpiRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreateKpiRequest> = Creator()
    }
}
