/*
 * Captures List<TribeTaggedUsersListItem> as a reflectable generic type through an anonymous
 * TypeToken subclass.
 */
package com.ixvator.hrms.activities.tribe

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem

class TaggedEmployeesTypeToken : TypeToken<List<TribeTaggedUsersListItem>>()
