/*
 * Wraps the "result" JSON array as a list of message docs, starting empty until Gson fills it.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class TribeThreadBaseResponse{
	@SerializedName("result")
	var result: List<TribeGroupMessageDocsItem>? = arrayListOf()

	override fun toString(): String {
		return "TribeThreadBaseResponse{result = '$result'}"
	}
}
