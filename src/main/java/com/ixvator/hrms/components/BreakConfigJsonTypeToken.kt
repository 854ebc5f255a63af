/*
 * Subclasses Guava's TypeToken so the full BreakConfigJson type stays readable at runtime.
 */
package com.ixvator.hrms.components

import com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.dashboard.BreakConfigJson

class BreakConfigJsonTypeToken : TypeToken<BreakConfigJson>()
