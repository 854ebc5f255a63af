/*
 * Gson type token that keeps the generic HashMap<String?, String?> type for deserialization.
 */
package com.ixvator.hrms.activities.apply

import com.google.gson.reflect.TypeToken

class ExpenseRateHashType : TypeToken<HashMap<String?, String?>?>() {
}
