/*
 * Request body that carries one nullable feed type code under the JSON key feedtype.
 */
package com.ixvator.base.pojo.feed

import com.google.gson.annotations.SerializedName

class FeedTypeRequest(

	@field:SerializedName("feedtype")
	var feedtype: Int? = null
){
	override fun toString(): String {
		return "FeedTypeRequest{" +
				"feedtype = '" + feedtype + '\'' +
				"}"
	}
}
