/*
 * Carries the fields of an edit-kpi call, which names the KPI by attributeId and section; Gson
 * sends it under the annotated keys, and as a Parcelable it can travel between Android components.
 * Unlike the create request, weightage is a Double here, so it gets its own flagged encoding.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Request body for edit-kpi API.
 */
data class EditKpiRequest(
    @SerializedName("section_id")
    val sectionId: Int? = null,
    @SerializedName("attribute_id")
    val attributeId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("weightage")
    val weightage: Double? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
    @SerializedName("org_id")
    val orgId: Int? = null,
    @SerializedName("update_attribute")
    val updateAttribute: String = "update_attribute",
    @SerializedName("is_pub_visible")
    val isPubVisible: String = "off",
    @SerializedName("ip_address")
    val ipAddress: String = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (sectionId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(sectionId) }
        parcel.writeString(attributeId)
        parcel.writeString(name)
        // weightage uses the same presence flag as the Int fields, but its value is written with
        // writeDouble, so 2.5 becomes flag 1 then 2.5, and the reader must use readDouble to
        // match.
        if (weightage == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeDouble(weightage) }
        parcel.writeString(description)
        if (userId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(userId) }
        if (orgId == null) parcel.writeInt(0) else { parcel.writeInt(1); parcel.writeInt(orgId) }
        // These three strings follow constructor order with updateAttribute first, unlike the
        // create request, and createFromParcel reads them in this same order.
        parcel.writeString(updateAttribute)
        parcel.writeString(isPubVisible)
        parcel.writeString(ipAddress)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<EditKpiRequest> {
        /**
         * Each flag is read before deciding whether to read a value, so a 0 flag consumes nothing
         * further and the next field starts right after it.
         */
        override fun createFromParcel(parcel: Parcel): EditKpiRequest = EditKpiRequest(
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<EditKpiRequest?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditKpiRequest> = Creator()
    }
}
