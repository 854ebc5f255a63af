/*
 * Carries the fields of a request about a review structure. The `@SerializedName` keys set the
 * JSON names Gson uses, and the class is `Parcelable` so it can be passed between Android
 * components. `writeToParcel` writes every constructor field in declaration order.
 * `CREATOR.createFromParcel` reads them back by position in that same order, so adding, removing
 * or reordering a field means changing both methods together. Nullable ints are written with a
 * presence flag, while nullable strings rely on Parcel's own null handling.
 */
package com.ixvator.pms.pojo.review

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * The defaults apply when a caller or Gson leaves a field out: `applicableTo` becomes a list
 * holding "1", `wATTAGECONFIGURATION` becomes 3, `aPPLICABLETO` becomes "1" and `potentials`
 * becomes "{}". "applicable_to" and "APPLICABLE_TO" are separate JSON keys, each bound to its own
 * property.
 */
data class CreateStructureRequest(
    @SerializedName("STRUCTURE_NAME")
    val sTRUCTURENAME: String? = null,
    @SerializedName("STRUCTURE_YEAR")
    var STRUCTUREYEAR: Int? = null,
    @SerializedName("STR_CYCLE_ID")
    var STRCYCLEID: Int? = null,
    @SerializedName("STR_QUARTER")
    var STRQUARTER: Int? = null,
    @SerializedName("EMPLOYEE_ID")
    var eMPLOYEEID: Int? = null,
    @SerializedName("user_id")
    var userId: Int? = null,
    @SerializedName("org_id")
    var orgId: Int? = null,
    @SerializedName("applicable_to")
    val applicableTo: List<String> = mutableListOf("1"),
    @SerializedName("WATTAGE_CONFIGURATION")
    val wATTAGECONFIGURATION: Int = 3,
    @SerializedName("APPLICABLE_TO")
    val aPPLICABLETO: String? = "1",
    @SerializedName("attribute")
    val attribute: String? = null,
    @SerializedName("savestarcture")
    var savestarcture: String? = null,
    @SerializedName("potentials")
    val potentials: String? = "{}",
    @SerializedName("update_type")
    val updateType: String? = null,
    @SerializedName("ip_address")
    val ipAddress: String? = null,
    @SerializedName("c_section_name")
    val cSectionName: String? = null,
    @SerializedName("DESIGN_ID")
    val dESIGNID: String? = null,
    @SerializedName("DEPT_ID")
    val dEPTID: String? = null,
    @SerializedName("LOC_ID")
    val lOCID: String? = null,
    @SerializedName("Weightage")
    val weightage: String? = null,
    @SerializedName("SECTION_ID")
    val sECTIONID: String? = null,
    @SerializedName("SECTION_NAME")
    val sECTIONNAME: String? = null,
    @SerializedName("update_type_section")
    val updateTypeSection: String? = null,
    @SerializedName("SECTION_WEIGHTAGE")
    val sECTIONWEIGHTAGE: String? = null,
    @SerializedName("c_question")
    val cQuestion: String? = null,
    @SerializedName("search")
    val search: String? = null,
) : Parcelable {

    // Each write must line up with the matching read in `createFromParcel`, since the parcel holds
    // no field names. A mismatch in order or type shifts every later value.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sTRUCTURENAME)
        // For example, a null `STRUCTUREYEAR` writes the single int 0. A value of 2 writes 1 and
        // then 2. The reader checks the flag to decide whether a second int follows.
        if (STRUCTUREYEAR == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(STRUCTUREYEAR!!)
        }
        if (STRCYCLEID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(STRCYCLEID!!)
        }
        if (STRQUARTER == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(STRQUARTER!!)
        }
        if (eMPLOYEEID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(eMPLOYEEID!!)
        }
        if (userId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(userId!!)
        }
        if (orgId == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orgId!!)
        }
        // `applicableTo` is non-null, so a list is always written. The reader's `!!` therefore
        // holds for parcels written here. An empty list comes back empty, not as the default list.
        parcel.writeStringList(applicableTo)
        // This property is a non-nullable `Int`, so it is written bare with no presence flag, and
        // it is read back with one `readInt`.
        parcel.writeInt(wATTAGECONFIGURATION)
        // `writeString` accepts null and `readString` returns it, so the string fields need no
        // flag.
        parcel.writeString(aPPLICABLETO)
        parcel.writeString(attribute)
        parcel.writeString(savestarcture)
        parcel.writeString(potentials)
        parcel.writeString(updateType)
        parcel.writeString(ipAddress)
        parcel.writeString(cSectionName)
        parcel.writeString(dESIGNID)
        parcel.writeString(dEPTID)
        parcel.writeString(lOCID)
        parcel.writeString(weightage)
        parcel.writeString(sECTIONID)
        parcel.writeString(sECTIONNAME)
        parcel.writeString(updateTypeSection)
        parcel.writeString(sECTIONWEIGHTAGE)
        parcel.writeString(cQuestion)
        parcel.writeString(search)
    }

    // Returning 0 reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion `CREATOR` exposes the static `CREATOR` field that Android looks up to
    // rebuild the object.
    companion object CREATOR : Parcelable.Creator<CreateStructureRequest> {
        override fun createFromParcel(parcel: Parcel): CreateStructureRequest {
            // Nullable ints are stored as a presence flag followed by the value
            return CreateStructureRequest(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                parcel.createStringArrayList()!!,
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Parcel uses this to allocate an array of the requested size, which it then fills.
         */
        override fun newArray(size: Int): Array<CreateStructureRequest?> {
            return arrayOfNulls(size)
        }
    }
}
