/*
 * Subclasses TypeToken so the generic type List<TribeTaggedUsersListItem> stays readable at
 * runtime through reflection.
 */
package com.ixvator.hrms.adapters.tribe

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem

class EmployeesTagedTypeToken : TypeToken<List<TribeTaggedUsersListItem>>()
