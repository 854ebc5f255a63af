/*
 * Pairs a form id with a map from field names to submitted values.
 */
package com.ixvator.asset.pojo

import java.util.HashMap

data class SubmitAssetRequest(val formId: Int, val data: HashMap<String, Any>)
