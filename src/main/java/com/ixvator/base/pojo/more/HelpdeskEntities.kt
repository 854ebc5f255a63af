/*
 * Holds one helpdesk entity record read from JSON by Gson, with its nested ticket owner, and can
 * be passed in a Parcel. Every field is nullable and defaults to null, so keys missing from the
 * JSON leave nulls.
 */
package com.ixvator.base.pojo.more

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code from the constructor properties only. The body property
 * below has no backing field, so it is never written.
 */
@Parcelize
data class HelpdeskEntities(

    @field:SerializedName("CREATED_BY")
    val cREATEDBY: Int? = null,

    @field:SerializedName("CREATED_ON")
    val cREATEDON: String? = null,

    @field:SerializedName("ENTITY_ID")
    val eNTITYID: String? = null,

    @field:SerializedName("ID")
    val iD: Int? = null,

    @field:SerializedName("LOCATION_ID")
    val lOCATIONID: Int? = null,

    @field:SerializedName("ORG_ID")
    val oRGID: Int? = null,

    @field:SerializedName("SUB_CATEGORY_ID")
    val sUBCATEGORYID: Int? = null,

    @field:SerializedName("SUB_CATEGORY_OWNER_ID")
    val sUBCATEGORYOWNERID: Int? = null,

    @field:SerializedName("TicketOwnerCreator")
    val tICKETOWNERCREATOR: TicketOwner? = null
) : Parcelable {
    /**
     * Exposes the nested owner under an upper-case name. Both getters would be named
     * getTICKETOWNERCREATOR on the JVM, so JvmName adds the trailing underscore to avoid the
     * clash.
     */
    @get:JvmName("getTICKETOWNERCREATOR_") val TICKETOWNERCREATOR: TicketOwner? get() = tICKETOWNERCREATOR
}
