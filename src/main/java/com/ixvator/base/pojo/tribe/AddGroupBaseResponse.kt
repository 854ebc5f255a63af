/*
 * Wraps the result object that Gson maps from the "result" key; toString prints it between single
 * quotes, or null when absent.
 */
package com.ixvator.base.pojo.tribe

import com.google.gson.annotations.SerializedName

class AddGroupBaseResponse {

	@SerializedName("result")
	var result: TribeAddGroupResult? = null

	override fun toString(): String {
		return "AddGroupBaseResponse{" +
				"result = '" + result + '\'' +
				"}"
	}
}
