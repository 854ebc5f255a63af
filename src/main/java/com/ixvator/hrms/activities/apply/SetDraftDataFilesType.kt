/*
 * Gson type token carrying List<String?>, so draft file lists deserialize with their generic type.
 */
package com.ixvator.hrms.activities.apply

import com.google.gson.reflect.TypeToken

class SetDraftDataFilesType : TypeToken<List<String?>?>() {
}
