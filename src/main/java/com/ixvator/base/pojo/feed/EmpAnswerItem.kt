/*
 * Parcelable holder for one integer answer under the Gson key ANSWER.
 */
package com.ixvator.base.pojo.feed

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmpAnswerItem(
		@field:SerializedName("ANSWER")
		var aNSWER: Int?
) : Parcelable {
	/**
	 * Alias of aNSWER with no backing field; JvmName renames its accessors, whose default names
	 * would clash with aNSWER's.
	 */
	@get:JvmName("getANSWER_") @set:JvmName("setANSWER_") var ANSWER: Int?
		get() = aNSWER
		set(value) { aNSWER = value }
}
