/*
 * Gson type token for deserializing a single nullable OptionsValueItem.
 */
package com.ixvator.hrms.activities.apply

import com.google.gson.reflect.TypeToken
import com.ixvator.base.pojo.expense.OptionsValueItem

class SetDraftDataOptionType : TypeToken<OptionsValueItem?>() {
}
