/*
 * Captures the generic type of a nullable list of tagged users in an anonymous subclass.
 */
package com.ixvator.hrms.adapters.feed

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.base.pojo.tribe.TribeTaggedUsersListItem

class PostTaggedUsersType : TypeToken<List<TribeTaggedUsersListItem?>?>() {}
