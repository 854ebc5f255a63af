/*
 * Subclassing TypeToken keeps the generic type List<TribeEmployeesItem?>? available for reflection
 * at runtime.
 */
package com.ixvator.hrms.fragments.tribe

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.tribe.TribeEmployeesItem

class TribeEmployeesTypeToken : TypeToken<List<TribeEmployeesItem?>?>()
