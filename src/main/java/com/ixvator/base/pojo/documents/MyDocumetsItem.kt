/*
 * Holds one document-category record that Gson fills from the upper-case JSON keys in the
 * annotations, and that Parcelize makes Parcelable so it can travel in an Intent or Bundle. Every
 * field is nullable and defaults to null, so a missing key stays null. The getters in the body
 * return the same values under other names and add no state.
 */
package com.ixvator.base.pojo.documents

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyDocumetsItem(

    @field:SerializedName("CDEPT_ID")
    val cDEPTID: String? = null,

    @field:SerializedName("STATUS")
    val sTATUS: Int? = null,

    @field:SerializedName("CDESIGN_ID")
    val cDESIGNID: String? = null,

    @field:SerializedName("CLOC_ID")
    val cLOCID: String? = null,

    @field:SerializedName("CEMPLOYEE_ID")
    val cEMPLOYEEID: String? = null,

    @field:SerializedName("CENTITY_ID")
    val cENTITYID: String? = null,

    @field:SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null,

    @field:SerializedName("CID")
    val cID: Int? = null,

    @field:SerializedName("RESTRICT_EDIT_DOCS")
    val restrictEditDocs: Int? = null
) : Parcelable {
    /**
     * A computed getter has no backing field, so Gson and Parcelize skip it and only the
     * constructor properties are read and written.
     */
    @get:JvmName("getstatus_") val status: Int? get() = sTATUS
    /**
     * Without JvmName this getter and the one for cATEGORYNAME would both compile to
     * getCATEGORYNAME and clash on the JVM.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    /**
     * Renamed for the same reason, because cID and CID both map to getCID.
     */
    @get:JvmName("getCID_") val CID: Int? get() = cID
    // The screens read these under their other spellings as well.
    @get:JvmName("getcidAlias") val cid: Int? get() = cID
    @get:JvmName("getcategorynameAlias") val categoryname: String? get() = cATEGORYNAME
}
