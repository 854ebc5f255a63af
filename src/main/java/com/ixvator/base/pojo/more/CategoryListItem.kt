/*
 * Holds one category list entry with its id, status, name and anonymity flag from JSON, and
 * Parcelize makes it Parcelable.
 */
package com.ixvator.base.pojo.more

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CategoryListItem(
    @field:SerializedName("CATEGORY_ID")
    val cATEGORYID: Int? = null,
    @field:SerializedName("CATEGORY_STATUS")
    val cATEGORYSTATUS: Int? = null,
    @field:SerializedName("CATEGORY_NAME")
    val cATEGORYNAME: String? = null,
    @field:SerializedName("HAS_ANONYMITY")
    val hASANONYMITY: Int? = null
) :Parcelable {
    /**
     * Each uppercase alias returns its matching field. The underscore JvmName avoids a getter
     * clash, since both spellings map to one getter name.
     */
    @get:JvmName("getCATEGORYNAME_") val CATEGORYNAME: String? get() = cATEGORYNAME
    @get:JvmName("getHASANONYMITY_") val HASANONYMITY: Int? get() = hASANONYMITY
    @get:JvmName("getCATEGORYID_") val CATEGORYID: Int? get() = cATEGORYID
}
