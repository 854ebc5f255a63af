/*
 * Groups a user's raw values as a JSON object with three wrapped responses (keyed master value
 * lists, form fields and an asset list) into one Serializable value.
 */
package com.ixvator.base.pojo.request

import com.google.gson.JsonObject
import com.ixvator.base.pojo.BaseResponse
import com.ixvator.base.pojo.assets.AssetsBaseResponse
import com.ixvator.base.pojo.profile.DynamicResponse
import java.io.Serializable

data class AllFormsMaster(
    val userValues: JsonObject,
    val masterValues: BaseResponse<HashMap<Any, List<DynamicResponse>>>,
    val formFeilds: BaseResponse<ProbationFeedbackResponse>,
    val assetsList: BaseResponse<AssetsBaseResponse>
):Serializable
