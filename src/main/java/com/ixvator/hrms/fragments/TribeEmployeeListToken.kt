/*
 * Subclass that keeps the generic List<TribeEmployeesItem> type available at runtime despite
 * erasure.
 */
package com.ixvator.hrms.fragments

import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.reflect.TypeToken
import com.ixvator.hrms.pojo.tribe.TribeEmployeesItem

class TribeEmployeeListToken :
    TypeToken<List<TribeEmployeesItem>>()
