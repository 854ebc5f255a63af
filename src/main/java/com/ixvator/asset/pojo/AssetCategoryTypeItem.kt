/*
 * Holds one asset category type from getCategoryType, read by Gson from upper-case JSON keys and
 * Parcelable for Bundles or Intents.
 */
package com.ixvator.asset.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable, so an absent key leaves that field null.
 */
@Parcelize
data class AssetCategoryTypeItem(

	@field:SerializedName("ATID")
	val aTID: Int? = null,

	@field:SerializedName("CATEGORY_ID")
	val cATEGORYID: Int? = null,

	@field:SerializedName("ORG_ID")
	val oRGID: Int? = null,

	@field:SerializedName("STATUS")
	val sTATUS: Int? = null,

	@field:SerializedName("ICON_COLOR")
	val iCONCOLOR: String? = null,

	@field:SerializedName("ITEM_ICON")
	val iTEMICON: Int? = null,

	@field:SerializedName("ITEM_TYPE")
	val iTEMTYPE: String? = null
):Parcelable
