/*
 * Body sent by acknowlegeAsset; Gson writes each field under its upper-case SerializedName key.
 */
package com.ixvator.asset.pojo

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AcknowlegeRequest(

	@field:SerializedName("IS_ACKNOWLEDGED")
	val iSACKNOWLEDGED: Int? = null,

	@field:SerializedName("AID")
	val aID: Int? = null
) : Parcelable
