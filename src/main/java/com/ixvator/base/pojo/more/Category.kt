/*
 * Holds one category's id, ticket owner, TAT and TAT unit from JSON, and Parcelize makes it
 * Parcelable.
 */
package com.ixvator.base.pojo.more

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Category(
    @field:SerializedName("CATEGORY_ID")
    val cATEGORYID: Int? = null,
    @field:SerializedName("TicketOwner")
    val ticketOwner: TicketOwner? = null,
    @field:SerializedName("TAT")
    val tAT: String? = null,
    @field:SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null,
    @field:SerializedName("TAT_UNIT")
    val tATUNIT: String? = null
) :Parcelable {
    /**
     * The uppercase aliases need distinct JVM names, because their getters would otherwise compile
     * to the same get method as the lowercase-led properties.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    @get:JvmName("getTAT_") val TAT: String? get() = tAT
}
