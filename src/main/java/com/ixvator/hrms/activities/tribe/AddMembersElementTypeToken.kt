/*
 * Captures List<Int?> as a runtime type so Gson can read arrays of nullable integers.
 */
package com.ixvator.hrms.activities.tribe

import com.google.gson.reflect.TypeToken

internal class AddMembersElementTypeToken : TypeToken<List<Int?>>()
