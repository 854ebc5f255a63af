/*
 * Subclassing TypeToken keeps the generic type List<TribeTaggedUsersListItem> available at
 * runtime.
 */
package com.ixvator.hrms.activities.tribe

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem

class EmployeesTagTypeToken : TypeToken<List<TribeTaggedUsersListItem>>()
